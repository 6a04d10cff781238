/*
 * Sortedness and spacing tracker that a data series notifies after each change;
 * HlcDataSeries.append calls onValueAppended after x is already in the buffer, still holding its
 * lock.
 */
package unnamed;

/**
 * Keeps track of whether a series' x values are sorted ascending and evenly spaced as points are
 * appended.
 */
public interface IndexDistanceCalculator<TX extends Comparable<TX>> {
    /**
     * True while the x values are sorted ascending.
     */
    boolean isEnabled();

    /**
     * True when the x values are evenly spaced.
     */
    boolean isSelected();

    void clear();

    void onValueAppended(SortedFifoBuffer<TX> xValues, TX x, boolean acceptsUnsortedData);

    /**
     * The array and iterable forms report a batch append together with previousCount.
     */
    void onArrayAppended(SortedFifoBuffer<TX> xValues, int previousCount, IValues<TX> values, boolean acceptsUnsortedData);

    void onIterableAppended(SortedFifoBuffer<TX> xValues, int previousCount, Iterable<TX> values, boolean acceptsUnsortedData);

    /**
     * Any change other than an append (insert, update, remove) makes sortedness unknown until the
     * values are checked again.
     */
    void onValuesChanged(SortedFifoBuffer<TX> xValues, boolean acceptsUnsortedData);
}
