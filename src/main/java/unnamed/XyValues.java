/*
 * Keeps x values in the base's index list and y values in a parallel FIFO list. Every append,
 * insert, update and removal takes the shared lock, changes both lists at the same positions,
 * raises a data-change notification and then informs the index source. Appends give the index
 * source the size from before the append; insert, update and removal hand it only the whole list.
 */
package unnamed;

/**
 * XY data series: the x index values plus one parallel y list. Every change writes both lists
 * under the lock, so position i refers to the same point in each.
 */
public class XyValues<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IndexedDataSeries<TX, TY> implements XySeriesSource<TX, TY> {
    /**
     * Public, and reassigned by resetIndexValues and rebuildIndexValues, so a reference taken
     * through getYValues goes stale after either call.
     */
    public SortedValueList<TY> yValues;

    public XyValues(Class<TX> xType, Class<TY> yType) {
        this(xType, yType, new DefaultIndexDistanceCalculator<TX>());
    }

    public XyValues(Class<TX> xType, Class<TY> yType, IndexDistanceCalculator<TX> indexDistanceCalculator) {
        super(xType, yType, indexDistanceCalculator);
        yValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, 128);
    }

    @Override
    public MutableSeries<TY> getForwardIterator(IntegerRange indexRange, boolean getNan) {
        // Same clamping as XyDataSeries: inclusive index range in, exclusive end out.
        int start = Math.max(indexRange.getMin(), 0);
        // Example: indexes 2 to 5 of a 4-point series clamp to start 2 and end 4, visiting points
        // 2 and 3; a negative minimum starts at 0.
        int end = Math.min(indexRange.getMax() + 1, getCount());

        MutableSeries<TY> iterator = TypeFactories.createDefault(yType);
        // The visit runs under the lock, so no append or removal changes the y list in the middle
        // of it.
        lock.lock();
        try {
            if (getNan) {
                yValues.visitRangeOrdered(start, end, iterator);
            } else {
                yValues.visitRange(start, end, iterator);
            }
        } finally {
            lock.unlock();
        }
        return iterator;
    }

    @Override
    public SeriesType getLinkType() {
        return SeriesType.Xy;
    }

    @Override
    public void clearIndexes() {
        super.clearIndexes();
        yValues.clear();
    }

    @Override
    public SortedValueList<TY> getYValues() {
        return yValues;
    }

    @Override
    public void resetIndexValues() {
        super.resetIndexValues();
        // The old y list object is dropped, not cleared, so any holder of it keeps the old values.
        yValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, 128);
    }

    /**
     * With a capacity the y values live in a FIFO buffer of that size, like the x values.
     */
    @Override
    public void rebuildIndexValues(int capacity) {
        super.rebuildIndexValues(capacity);
        yValues = com.ixvevio.data.model.FifoBufferFactory.createFifoBuffer(yType, capacity);
    }

    @Override
    public void updateYRange(MutableSeries<TY> rangeSeries) {
        // Walks the whole y list, whatever index range is visible.
        yValues.forEach(rangeSeries);
    }

    public void append(TX x, TY y) {
        lock.lock();
        try {
            // x goes in first, then y, so both lists have grown by one at the same index before
            // anyone is notified.
            indexValues.add(x);
            yValues.add(y);
            notifyDataChanged(1);
            indexSource.onValueAppended(indexValues, x, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    public void append(IValues<TX> xValues, IValues<TY> yValues) {
        lock.lock();
        try {
            // The size before the append tells the index source where the new x values start.
            int prevSize = indexValues.size();
            indexValues.addValues(xValues);
            this.yValues.addValues(yValues);
            notifyDataChanged(1);
            indexSource.onArrayAppended(indexValues, prevSize, xValues, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    public void append(Iterable<TX> xValues, Iterable<TY> yValues) {
        lock.lock();
        try {
            int prevSize = indexValues.size();
            indexValues.addIterable(xValues);
            this.yValues.addIterable(yValues);
            notifyDataChanged(1);
            indexSource.onIterableAppended(indexValues, prevSize, xValues, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    /**
     * Both arrays are appended as given; the point count follows the x values.
     */
    public void appendValues(TX[] xValues, TY[] yValues) {
        lock.lock();
        try {
            int prevSize = indexValues.size();
            indexValues.addArray(xValues);
            this.yValues.addArray(yValues);
            notifyDataChanged(1);
            // The array is wrapped as a list so the iterable form of the index source callback can
            // serve arrays too.
            indexSource.onIterableAppended(indexValues, prevSize, java.util.Arrays.asList(xValues), acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    public void insert(int index, TX x, TY y) {
        lock.lock();
        try {
            // Both values go in at the same index, shifting the later points of both lists alike.
            indexValues.add(index, x);
            yValues.add(index, y);
            notifyDataChanged(1);
            // An insert can land anywhere, so the index source gets the whole list rather than an
            // appended tail.
            indexSource.onValuesChanged(indexValues, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    public void update(int index, TX x, TY y) {
        lock.lock();
        try {
            indexValues.set(index, x);
            yValues.set(index, y);
            notifyDataChanged(1);
            indexSource.onValuesChanged(indexValues, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    public void removeAt(int index) {
        // A single removal is a range of one, so it follows the same locking and notification
        // path.
        removeRange(index, 1);
    }

    public void removeRange(int startIndex, int count) {
        lock.lock();
        try {
            indexValues.removeRange(startIndex, count);
            yValues.removeRange(startIndex, count);
            notifyDataChanged(2);
            indexSource.onValuesChanged(indexValues, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    public void clear() {
        updateIndexes(true);
    }
}
