/*
 * Stores a point series whose every x has three y values, and reports y ranges across all three.
 * Four lists share one index: append adds to each under the lock, then notifies listeners and the
 * sortedness tracker. getForwardIterator and updateYRange both build a range from yValues first
 * and widen it with the high and low lists. resetIndexValues and rebuildIndexValues replace all
 * three y lists together, after the base call, so their lengths stay aligned.
 */
package unnamed;

/**
 * HLC data series, the data an error-bar series reads: the x index values plus three parallel y
 * lists, the value of each point and the high and low ends of its bar (TypedGraph's incoming and
 * outgoing values). Every append writes all four lists under the lock, so position i refers to the
 * same point in each.
 */
public class HlcDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IndexedDataSeries<TX, TY> implements TypedGraph<TX, TY>, XySeriesSource<TX, TY> {
    /**
     * Scratch range reused by updateYRange for the high list and then the low list; it is refilled
     * each time before merging.
     */
    public final MutableSeries<TY> tempBuffer;

    public SortedValueList<TY> yValues;
    public SortedValueList<TY> highValues;
    public SortedValueList<TY> lowValues;

    public HlcDataSeries(Class<TX> xType, Class<TY> yType) {
        super(xType, yType, new DefaultIndexDistanceCalculator<TX>());
        // Each y list starts at capacity 128, the same as after resetIndexValues.
        yValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, 128);
        highValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, 128);
        lowValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, 128);
        tempBuffer = TypeFactories.createDefault(yType);
    }

    /**
     * The y range of the points in the index range runs over their values and both bar ends.
     */
    @Override
    public MutableSeries<TY> getForwardIterator(IntegerRange indexRange, boolean getNan) {
        int start = Math.max(indexRange.getMin(), 0);
        // end is exclusive and clamped to the count: index range 5..20 with 10 points visits
        // positions 5 to 9, and a negative min starts at 0.
        int end = Math.min(indexRange.getMax() + 1, getCount());

        MutableSeries<TY> iterator = TypeFactories.createDefault(yType);
        lock.lock();
        try {
            for (SortedValueList<TY> values : java.util.Arrays.asList(yValues, highValues, lowValues)) {
                // Each visit sets the bounds of its list; the bounds of the lists before are
                // merged back in.
                final TY low = iterator.getMin(), high = iterator.getMax();
                if (getNan) {
                    values.visitRangeOrdered(start, end, iterator);
                } else {
                    values.visitRange(start, end, iterator);
                }
                if (values != yValues) {
                    // Example: y values span 2..8; the high visit gives 5..12, widened to 2..12;
                    // the low visit gives 1..6, widened to 1..12. yValues is skipped because the
                    // fresh iterator holds no earlier bounds.
                    iterator.unionWith(low, high);
                }
            }
        } finally {
            lock.unlock();
        }
        return iterator;
    }

    @Override
    public SeriesType getLinkType() {
        return SeriesType.Hlc;
    }

    @Override
    public void clearIndexes() {
        super.clearIndexes();
        yValues.clear();
        highValues.clear();
        lowValues.clear();
    }

    @Override
    public SortedValueList<TY> getYValues() {
        return yValues;
    }

    /**
     * The high ends of the bars.
     */
    @Override
    public SortedValueList<TY> getHighValues() {
        return highValues;
    }

    /**
     * The low ends of the bars.
     */
    @Override
    public SortedValueList<TY> getLowValues() {
        return lowValues;
    }

    @Override
    public void resetIndexValues() {
        super.resetIndexValues();
        yValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, 128);
        highValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, 128);
        lowValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, 128);
    }

    @Override
    public void rebuildIndexValues(int capacity) {
        super.rebuildIndexValues(capacity);
        // A rebuild sizes every y list to the same capacity that was passed to the base rebuild.
        yValues = com.ixvevio.data.model.FifoBufferFactory.createFifoBuffer(yType, capacity);
        highValues = com.ixvevio.data.model.FifoBufferFactory.createFifoBuffer(yType, capacity);
        lowValues = com.ixvevio.data.model.FifoBufferFactory.createFifoBuffer(yType, capacity);
    }

    @Override
    public void updateYRange(MutableSeries<TY> rangeSeries) {
        yValues.forEach(rangeSeries);
        highValues.forEach(tempBuffer);
        // The high and low lists go through tempBuffer and are merged in turn, so rangeSeries ends
        // up spanning the values and both bar ends.
        rangeSeries.mergeFrom(tempBuffer);
        lowValues.forEach(tempBuffer);
        rangeSeries.mergeFrom(tempBuffer);
    }

    public void append(TX x, TY y, TY high, TY low) {
        lock.lock();
        try {
            indexValues.add(x);
            yValues.add(y);
            highValues.add(high);
            lowValues.add(low);
            // All four adds happen inside the lock and before the notification, so a reader taking
            // the same lock sees lists of equal length; indexSource gets x after it is already in
            // indexValues.
            notifyDataChanged(1);
            indexSource.onValueAppended(indexValues, x, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }
}
