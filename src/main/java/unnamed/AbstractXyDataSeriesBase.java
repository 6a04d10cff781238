package unnamed;

/**
 * Adds no members of its own. It joins LabelUtil with the Resampler contract for subclasses.
 */
public abstract class AbstractXyDataSeriesBase<TX extends Comparable<TX>, TY extends Comparable<TY>> extends LabelUtil implements Resampler<TX, TY> {

}
