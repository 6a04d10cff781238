package unnamed;

/**
 * Gives the resampler for a pair of x and y value types, or null when the pair has none.
 */
public interface PointResampler {
    <TX extends Comparable<TX>, TY extends Comparable<TY>> Resampler<TX, TY> getResampler(Class<TX> xType, Class<TY> yType);
}
