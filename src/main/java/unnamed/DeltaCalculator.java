package unnamed;

/**
 * Works out the minor and major tick spacing for a range from min to max.
 */
public interface DeltaCalculator {
    DeltaPair<?> calculate(Comparable min, Comparable max, int minorsPerMajor, int maxAutoTicks);
}
