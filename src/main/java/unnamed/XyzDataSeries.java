/*
 * Stores x, y and z points as three parallel lists: x in the inherited indexValues, y and z in
 * their own lists. Every mutator takes the shared lock and changes all three at the same index, so
 * the lists keep equal lengths, then raises a data-changed notice and updates the index source.
 * getForwardIterator and updateYRange read only the y values.
 */
package unnamed;

public class XyzDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends IndexedDataSeries<TX, TY> implements ZDataSeries<TX, TY, TZ> {
    public final Class<TZ> zType;
    public SortedValueList<TY> yValues;
    public SortedValueList<TZ> zValues;

    public XyzDataSeries(final Class<TX> xType, final Class<TY> yType, final Class<TZ> zType) {
        this(xType, yType, zType, new DefaultIndexDistanceCalculator<TX>());
    }

    public XyzDataSeries(final Class<TX> xType, final Class<TY> yType, final Class<TZ> zType, final IndexDistanceCalculator<TX> comparer) {
        super(xType, yType, comparer);
        this.zType = zType;
        // Both value lists start with size argument 128; resetIndexValues rebuilds them the same
        // way, while rebuildIndexValues uses the other factory with the given capacity.
        yValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, 128);
        zValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(zType, 128);
    }

    @Override
    public boolean hasData() {
        // A series with any of the three lists empty reports no data.
        return indexValues.size() > 0 && yValues.size() > 0 && zValues.size() > 0;
    }

    @Override
    public MutableSeries<TY> getForwardIterator(final IntegerRange indexRange, final boolean forward) {
        final int requestedStartIndex = Math.max(indexRange.getMin().intValue(), 0);
        // The end is exclusive, max + 1 capped at the count, and the start is floored at 0; a
        // range 5..20 on 10 points visits indexes 5 up to 10.
        final int requestedEndIndex = Math.min(indexRange.getMax().intValue() + 1, this.getCount());

        final MutableSeries valuesTransform = TypeFactories
            .createDefault(yType);

        lock.lock();
        try {
            if (forward) {
                yValues.visitRangeOrdered(requestedStartIndex, requestedEndIndex, valuesTransform);
            } else {
                yValues.visitRange(requestedStartIndex, requestedEndIndex, valuesTransform);
            }
        } finally {
            lock.unlock();
        }

        return valuesTransform;
    }

    @Override
    public SeriesType getLinkType() {
        return SeriesType.Xyz;
    }

    @Override
    public void clearIndexes() {
        super.clearIndexes();
        yValues.clear();
        zValues.clear();
    }

    @Override
    public SortedValueList<TY> getYValues() {
        return yValues;
    }

    @Override
    public void resetIndexValues() {
        super.resetIndexValues();
        yValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(yType, 128);
        zValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBuffer(zType, 128);
    }


    @Override
    public void rebuildIndexValues(final int fifoCapacity) {
        super.rebuildIndexValues(fifoCapacity);
        yValues = com.ixvevio.data.model.FifoBufferFactory.createFifoBuffer(yType, fifoCapacity);
        zValues = com.ixvevio.data.model.FifoBufferFactory.createFifoBuffer(zType, fifoCapacity);
    }

    @Override
    public SortedValueList<TZ> getZValues() {
        return this.zValues;
    }

    @Override
    public void updateYRange(MutableSeries<TY> yValues) {
        // The parameter shadows the field: the stored y values are fed into the passed series.
        this.yValues.forEach(yValues);
    }

    @Override
    public void append(final TX x, final TY y, final TZ z) {
        lock.lock();

        try {
            indexValues.add(x);
            yValues.add(y);
            zValues.add(z);

            // Append, insert and update notify with 1, removeRange with 2.
            notifyDataChanged(1);
            // An append tells the index source only about the new x; insert, update and
            // removeRange report the whole changed list.
            indexSource.onValueAppended(indexValues, x, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    public void insert(final int index, final TX x, final TY y, final TZ z) {
        lock.lock();
        try {
            // Inserting shifts later points in all three lists alike, keeping each y and z paired
            // with its x.
            indexValues.add(index, x);
            yValues.add(index, y);
            zValues.add(index, z);
            notifyDataChanged(1);
            indexSource.onValuesChanged(indexValues, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    public void update(final int index, final TX x, final TY y, final TZ z) {
        lock.lock();
        try {
            indexValues.set(index, x);
            yValues.set(index, y);
            zValues.set(index, z);
            notifyDataChanged(1);
            indexSource.onValuesChanged(indexValues, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }

    public void removeRange(final int startIndex, final int count) {
        lock.lock();
        try {
            // The same start and count apply to all three lists, so a removal keeps them aligned.
            indexValues.removeRange(startIndex, count);
            yValues.removeRange(startIndex, count);
            zValues.removeRange(startIndex, count);
            notifyDataChanged(2);
            indexSource.onValuesChanged(indexValues, acceptsUnsortedData());
        } finally {
            lock.unlock();
        }
    }
}
