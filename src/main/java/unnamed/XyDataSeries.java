/*
 * Stores x-y-y data: the base's x list plus two parallel y buffers, yValues and secondaryYValues.
 * Each mutator takes the base lock and changes all three lists at the same positions, in x, y, y1
 * order. It then calls notifyDataChanged and afterwards notifies indexSource. Range queries and
 * y-range updates combine both y buffers.
 */
package unnamed;

public class XyDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IndexedDataSeries<TX, TY> implements XySeriesSource<TX, TY> {
    /**
     * Scratch series reused by each updateYRange call to collect the secondary values before they
     * are merged.
     */
    public final MutableSeries<TY> tempBuffer;

    public SortedValueList<TY> secondaryYValues;
    public SortedValueList<TY> yValues;

    public XyDataSeries(Class<TX> xType, Class<TY> yType) {
        this(xType, yType, new DefaultIndexDistanceCalculator<TX>());
    }

    public XyDataSeries(Class<TX> xType, Class<TY> yType, IndexDistanceCalculator<TX> indexDistanceCalculator) {
        super(xType, yType, indexDistanceCalculator);
        // Both buffers start at capacity 128 from FifoBufferFactory2, as in resetIndexValues;
        // rebuildIndexValues uses FifoBufferFactory with a caller-given capacity instead.
        int initialCapacity = 128;
        yValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, initialCapacity);
        secondaryYValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, initialCapacity);
        tempBuffer = TypeFactories.createDefault(yType);
    }

    @Override
    public MutableSeries<TY> getForwardIterator(IntegerRange indexRange, boolean getNan) {
        // Clamps the inclusive range to an exclusive end within the data: a range of 2..10 on 6
        // points gives start 2 and end min(11, 6) = 6.
        int start = Math.max(indexRange.getMin(), 0);
        int end = Math.min(indexRange.getMax() + 1, getCount());

        // A new series on each call; both y buffers are visited into this same object.
        MutableSeries<TY> iterator = TypeFactories.createDefault(yType);
        lock.lock();
        try {
            TY low, high;
            if (getNan) {
                yValues.visitRangeOrdered(start, end, iterator);
                // The primary buffer's min and max are saved before the secondary buffer is
                // visited into the same iterator. unionWith then folds them back, so the result
                // spans both buffers whether or not the second visit replaced the first.
                low = iterator.getMin();
                high = iterator.getMax();

                secondaryYValues.visitRangeOrdered(start, end, iterator);
            } else {
                yValues.visitRange(start, end, iterator);
                low = iterator.getMin();
                high = iterator.getMax();

                secondaryYValues.visitRange(start, end, iterator);
            }

            iterator.unionWith(low, high);
        } finally {
            lock.unlock();
        }
        return iterator;
    }

    @Override
    public SeriesType getLinkType() {
        // Reports the Xyy kind, with two y values per x.
        return SeriesType.Xyy;
    }

    @Override
    public void clearIndexes() {
        // Empties both y buffers but keeps the same buffer objects, unlike resetIndexValues.
        super.clearIndexes();
        yValues.clear();
        secondaryYValues.clear();
    }

    public SortedValueList<TY> getY1Values() {
        // getY1Values returns secondaryYValues and getYValues returns yValues; keep this pairing
        // in mind when appending.
        return secondaryYValues;
    }

    @Override
    public SortedValueList<TY> getYValues() {
        return yValues;
    }

    /**
     * The latest Y1 value, the base the Y value is compared with; null when the series is empty.
     */
    public TY getBaseValue() {
        return secondaryYValues.isEmpty() ? null : secondaryYValues.get(secondaryYValues.size() - 1);
    }

    @Override
    public void resetIndexValues() {
        // Swaps in new capacity-128 buffers, so references obtained earlier from getYValues or
        // getY1Values no longer track the series.
        super.resetIndexValues();
        int initialCapacity = 128;
        yValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, initialCapacity);
        secondaryYValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, initialCapacity);
    }

    @Override
    public void rebuildIndexValues(int capacity) {
        super.rebuildIndexValues(capacity);
        // Same swap as resetIndexValues but at the requested capacity through FifoBufferFactory.
        yValues = com.ixvevio.data.model.FifoBufferFactory.createFifoBuffer(yType, capacity);
        secondaryYValues = com.ixvevio.data.model.FifoBufferFactory.createFifoBuffer(yType, capacity);
    }

    public void appendArrays(IValues<TX> xValues, IValues<TY> yValues2, IValues<TY> yValues3) {
        lock.lock();
        try {
            // Taken before adding, so indexSource knows where the new x values begin: with 10
            // points and 3 appended it gets 10, and the new values sit at 10 to 12.
            int prevSize = indexValues.size();
            indexValues.addValues(xValues);
            yValues.addValues(yValues2);
            secondaryYValues.addValues(yValues3);
            // Code 1 is used for appends, inserts and updates; removeRange passes 2.
            notifyDataChanged(1);
            indexSource.onArrayAppended(indexValues, prevSize, xValues, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    /**
     * xValues is handed both to indexValues.addIterable and to onIterableAppended, so a single-use
     * Iterable may already be exhausted when the index source gets it.
     */
    public void appendIterables(Iterable<TX> xValues, Iterable<TY> yValues2, Iterable<TY> yValues3) {
        lock.lock();
        try {
            int prevSize = indexValues.size();
            indexValues.addIterable(xValues);
            yValues.addIterable(yValues2);
            secondaryYValues.addIterable(yValues3);
            notifyDataChanged(1);
            indexSource.onIterableAppended(indexValues, prevSize, xValues, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void updateYRange(MutableSeries<TY> rangeSeries) {
        // yValues feeds rangeSeries directly, while the secondary values go through tempBuffer and
        // are merged in, so rangeSeries covers both.
        yValues.forEach(rangeSeries);
        secondaryYValues.forEach(tempBuffer);
        rangeSeries.mergeFrom(tempBuffer);
    }

    /**
     * Adds one point at the end of all three lists and tells indexSource about just that x.
     */
    public void append(TX x, TY y, TY y1) {
        lock.lock();
        try {
            indexValues.add(x);
            yValues.add(y);
            secondaryYValues.add(y1);
            notifyDataChanged(1);
            indexSource.onValueAppended(indexValues, x, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    public void insert(int index, TX x, TY y, TY y1) {
        lock.lock();
        try {
            // Shifts later points in all three lists; indexSource gets onValuesChanged with the
            // whole list instead of an append notice.
            indexValues.add(index, x);
            yValues.add(index, y);
            secondaryYValues.add(index, y1);
            notifyDataChanged(1);
            indexSource.onValuesChanged(indexValues, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    public void update(int index, TX x, TY y, TY y1) {
        lock.lock();
        try {
            // Overwrites the point at index in all three lists.
            indexValues.set(index, x);
            yValues.set(index, y);
            secondaryYValues.set(index, y1);
            notifyDataChanged(1);
            indexSource.onValuesChanged(indexValues, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    public void removeRange(int startIndex, int count) {
        lock.lock();
        try {
            // Drops count points from startIndex in each list: startIndex 2 and count 3 remove
            // points 2, 3 and 4.
            indexValues.removeRange(startIndex, count);
            yValues.removeRange(startIndex, count);
            secondaryYValues.removeRange(startIndex, count);
            notifyDataChanged(2);
            indexSource.onValuesChanged(indexValues, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }
}
