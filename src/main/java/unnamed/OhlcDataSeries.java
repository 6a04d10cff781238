/*
 * Keeps the x values in indexValues and four y lists of the same length, so that position i across
 * all five lists forms one candle. Each write method takes the lock, changes all lists in one
 * fixed order, reports the change through notifyDataChanged and then tells indexSource about the x
 * values; getForwardIterator takes the same lock to read. The y range of the series comes from the
 * low and high lists only.
 */
package unnamed;

/**
 * OHLC data series: the x index values plus parallel open, high, low and close lists, all written
 * together under the lock.
 */
public class OhlcDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>> extends IndexedDataSeries<TX, TY> implements ChartLabelSeries<TX, TY> {
    /**
     * Scratch series that each updateYRange call reuses to collect the highs.
     */
    public final MutableSeries<TY> tempBuffer;
    /**
     * The four lists are replaced as a whole by createLists, so a reference kept to one goes stale
     * after resetIndexValues or rebuildIndexValues.
     */
    public SortedValueList<TY> openValues;
    public SortedValueList<TY> highValues;
    public SortedValueList<TY> lowValues;
    public SortedValueList<TY> closeValues;

    public OhlcDataSeries(Class<TX> xType, Class<TY> yType) {
        this(xType, yType, new DefaultIndexDistanceCalculator<TX>());
    }

    public OhlcDataSeries(Class<TX> xType, Class<TY> yType, IndexDistanceCalculator<TX> indexDistanceCalculator) {
        super(xType, yType, indexDistanceCalculator);
        tempBuffer = TypeFactories.createDefault(yType);
        // Starts with growable lists; a fixed capacity comes only from rebuildIndexValues.
        createLists(0);
    }

    /**
     * A capacity of 0 gives growable lists; any other capacity gives FIFO buffers of that size.
     */
    private void createLists(int capacity) {
        if (capacity > 0) {
            openValues = com.ixvevio.data.model.FifoBufferFactory.createFifoBuffer(yType, capacity);
            highValues = com.ixvevio.data.model.FifoBufferFactory.createFifoBuffer(yType, capacity);
            lowValues = com.ixvevio.data.model.FifoBufferFactory.createFifoBuffer(yType, capacity);
            closeValues = com.ixvevio.data.model.FifoBufferFactory.createFifoBuffer(yType, capacity);
        } else {
            openValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, 128);
            highValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, 128);
            lowValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, 128);
            closeValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, 128);
        }
    }

    /**
     * The y range of the candles in the index range runs from the lowest low to the highest high.
     */
    @Override
    public MutableSeries<TY> getForwardIterator(IntegerRange indexRange, boolean getNan) {
        // The index range is inclusive and clamped to the data: [-2, 10] over 5 candles visits
        // indices 0 to 4, end being exclusive.
        int start = Math.max(indexRange.getMin(), 0);
        int end = Math.min(indexRange.getMax() + 1, getCount());

        // One series collects the lows, then the highs; the minimum is read in between so it comes
        // from the lows alone.
        MutableSeries<TY> iterator = TypeFactories.createDefault(yType);
        lock.lock();
        try {
            TY low;
            if (getNan) {
                lowValues.visitRangeOrdered(start, end, iterator);
                low = iterator.getMin();
                highValues.visitRangeOrdered(start, end, iterator);
            } else {
                lowValues.visitRange(start, end, iterator);
                low = iterator.getMin();
                highValues.visitRange(start, end, iterator);
            }
            // Lows 1, 2 with highs 5, 7 give bounds 1 to 7.
            iterator.updateBounds(low, iterator.getMax());
        } finally {
            lock.unlock();
        }
        return iterator;
    }

    @Override
    public SeriesType getLinkType() {
        return SeriesType.Ohlc;
    }

    @Override
    public void clearIndexes() {
        super.clearIndexes();
        // The y lists are cleared along with the index data so all lengths stay equal.
        openValues.clear();
        highValues.clear();
        lowValues.clear();
        closeValues.clear();
    }

    @Override
    public void resetIndexValues() {
        super.resetIndexValues();
        // Replaces the four lists with new growable ones, dropping any fixed capacity.
        createLists(0);
    }

    @Override
    public void rebuildIndexValues(int capacity) {
        super.rebuildIndexValues(capacity);
        // The y lists take the same capacity as the rebuilt index values, so all five stay
        // aligned.
        createLists(capacity);
    }

    @Override
    public void updateYRange(MutableSeries<TY> rangeSeries) {
        // Unlike getForwardIterator, this covers every candle and takes no lock of its own.
        lowValues.forEach(rangeSeries);
        TY low = rangeSeries.getMin();
        // The highs go into tempBuffer rather than rangeSeries, so the minimum of rangeSeries
        // stays the lowest low.
        highValues.forEach(tempBuffer);
        rangeSeries.updateBounds(low, tempBuffer.getMax());
    }

    @Override
    public void addCandle(TX x, TY open, TY high, TY low, TY close) {
        lock.lock();
        try {
            // Appending in this order keeps position i the same candle in every list.
            indexValues.add(x);
            openValues.add(open);
            highValues.add(high);
            lowValues.add(low);
            closeValues.add(close);
            notifyDataChanged(1);
            // The index source is told last, once the candle is fully stored.
            indexSource.onValueAppended(indexValues, x, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void updateCandle(int index, TY open, TY high, TY low, TY close) {
        lock.lock();
        try {
            // x is left unchanged, so the index source is not told; index must already exist in
            // every list.
            openValues.set(index, open);
            highValues.set(index, high);
            lowValues.set(index, low);
            closeValues.set(index, close);
            notifyDataChanged(1);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void addCandles(Iterable<TX> xValues, Iterable<TY> openValues, Iterable<TY> highValues, Iterable<TY> lowValues, Iterable<TY> closeValues) {
        lock.lock();
        try {
            // The size before appending tells the index source where the new x values start: 10
            // existing candles plus 3 new ones are reported from position 10.
            int prevSize = indexValues.size();
            // Each list is appended on its own, so the five iterables need the same length to keep
            // the candles aligned.
            indexValues.addIterable(xValues);
            this.openValues.addIterable(openValues);
            this.highValues.addIterable(highValues);
            this.lowValues.addIterable(lowValues);
            this.closeValues.addIterable(closeValues);
            notifyDataChanged(1);
            indexSource.onIterableAppended(indexValues, prevSize, xValues, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    public void insertCandle(int index, TX x, TY open, TY high, TY low, TY close) {
        lock.lock();
        try {
            indexValues.add(index, x);
            openValues.add(index, open);
            highValues.add(index, high);
            lowValues.add(index, low);
            closeValues.add(index, close);
            notifyDataChanged(1);
            // After an insert, the index source gets the whole x list again rather than one
            // appended value.
            indexSource.onValuesChanged(indexValues, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    public void removeRange(int startIndex, int count) {
        lock.lock();
        try {
            // The second argument is a count, not an end index, and the same span is cut from all
            // five lists.
            indexValues.removeRange(startIndex, count);
            openValues.removeRange(startIndex, count);
            highValues.removeRange(startIndex, count);
            lowValues.removeRange(startIndex, count);
            closeValues.removeRange(startIndex, count);
            notifyDataChanged(2);
            indexSource.onValuesChanged(indexValues, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    public void clear() {
        // Delegates to updateIndexes(true) rather than clearing the lists directly.
        updateIndexes(true);
    }
}
