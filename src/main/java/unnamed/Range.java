package unnamed;

/**
 * Defines a range from Min to Max
 */
public interface Range<T extends Comparable<T>> {
    /**
     * Gets the minimum value of the range
     *
     * @return the minimum value of the range
     */
    T getMinimum();

    /**
     * Gets the maximum value of the range
     *
     * @return the maximum value of the range
     */
    T getMaximum();
}
