/*
 * Keeps the X values of a series in a buffer and turns X ranges into index ranges over it. The
 * buffer starts as a 128-slot FIFO view. setCapacity stores a capacity as selectedIndex, and
 * refreshing then replaces the buffer with a sorted FIFO buffer of that capacity, or with a fresh
 * 128-slot view when it is null; the values held before are not carried over. Range queries go
 * through getIndicesRange, which either treats the bounds as indices or searches the buffer by
 * value, and then clamps the result. updateIndexes and findIndexRange hold the shared lock while
 * they touch the buffer.
 */
package unnamed;

public abstract class IndexedDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>>
extends ValueRangeHolder<TX, TY>
implements AxisDataProvider<TX, TY> {
    public final IndexDistanceCalculator<TX> indexSource;
    public Integer selectedIndex = null;
    /**
     * Replaced rather than cleared by resetIndexValues and rebuildIndexValues. getCount and all
     * range clamping follow its current size.
     */
    public SortedFifoBuffer<TX> indexValues;

    public IndexedDataSeries(Class<TX> xClass, Class<TY> yClass, IndexDistanceCalculator<TX> indexSource) {
        super(xClass, yClass);
        this.indexSource = indexSource;
        this.indexValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBufferView(xClass, 128);
    }

    private void refreshIndexes() {
        if (this.selectedIndex != null) {
            this.rebuildIndexValues(this.selectedIndex);
            return;
        }
        this.resetIndexValues();
    }

    @Override
    public final boolean isEnabled() {
        return this.indexSource.isEnabled();
    }

    @Override
    public final MutableSeries<TY> getReverseIterator(DataScale xCoordCalc, boolean flag) {
        Preconditions.checkNotNull(xCoordCalc, "xCoordCalc");
        IntegerRange integerRange = new IntegerRange();
        this.getIndicesRange(integerRange, xCoordCalc.getMin(), xCoordCalc.getMax(), xCoordCalc.isAutoRange());
        if (integerRange.isValid()) {
            return this.getForwardIterator(integerRange, flag);
        }
        // When the range comes out invalid, the fallback is built from the Y calculator's maximum
        // followed by its minimum, in that order.
        return TypeFactories.createWithRange(this.yType, this.yCalculator.maxValue(), this.yCalculator.minValue());
    }

    @Override
    public final void linkForward(IntegerRange integerRange, DataScale xCoordCalc) {
        this.getIndicesRange(integerRange, xCoordCalc.getMin(), xCoordCalc.getMax(), xCoordCalc.isAutoRange());
    }

    @Override
    public final void linkBackward(IntegerRange integerRange, DataScale xCoordCalc) {
        // Covers every buffered index; an empty buffer gives 0 to -1.
        integerRange.updateBounds(0, this.getCount() - 1);
    }

    public final void findIndexRange(IntegerRange integerRange, double d, double d2, CoordinateRounding coordinateRounding, CoordinateRounding coordinateRounding2) {
        // Starts as -1 to -1, and that is what remains when the query range misses the buffered
        // values entirely.
        integerRange.updateBounds(-1, -1);
        int n = this.indexValues.size();
        // When disabled, the whole buffer, 0 to n-1, is returned whatever d and d2 are.
        if (!this.isEnabled()) {
            integerRange.updateBounds(0, n - 1);
            return;
        }
        // For integral X types the bounds widen outward: 2.3 to 7.6 becomes 2 to 8, so values that
        // are only partly covered stay in the range.
        if (MathUtils.isIntegralType(this.xType)) {
            d = Math.floor(d);
            d2 = Math.ceil(d2);
        }
        Comparable comparable = (Comparable)this.xCalculator.fromDouble(d);
        Comparable comparable2 = (Comparable)this.xCalculator.fromDouble(d2);
        this.lock.lock();
        try {
            Comparable comparable3 = (Comparable)this.indexValues.get(0);
            // The first and last entries are taken as the smallest and largest, which holds only
            // for a sorted buffer. getIndicesRange rules out an empty buffer before it calls here.
            if (((Comparable)this.indexValues.get(n - 1)).compareTo(comparable) < 0 || comparable3.compareTo(comparable2) > 0) {
                return;
            }
            boolean enabled = this.indexSource.isEnabled();
            // The lower bound uses the first rounding and the upper bound the second;
            // getIndicesRange passes RoundDown and RoundUp.
            integerRange.updateBounds(((SortedValueList)this.indexValues).indexOf(comparable, coordinateRounding, enabled), ((SortedValueList)this.indexValues).indexOf(comparable2, coordinateRounding2, enabled));
            return;
        }
        finally {
            this.lock.unlock();
        }
    }

    public void clearIndexes() {
        this.indexValues.clear();
    }

    public void getIndicesRange(IntegerRange integerRange, double d, double d2, boolean useIndices) {
        if (!this.indexValues.isEmpty()) {
            // useIndices comes from the scale's auto-range flag. In that case d and d2 are already
            // indices, so they are floored, ceiled and kept inside the buffer: 2.3 to 7.6 with 5
            // values gives 2 to 4.
            if (useIndices) {
                integerRange.updateBounds((int) Math.max(Math.floor(d), 0.0), (int) Math.min(Math.ceil(d2), this.indexValues.size() - 1));
            } else {
                this.findIndexRange(integerRange, d, d2, CoordinateRounding.RoundDown, CoordinateRounding.RoundUp);
            }
            this.clampIndices(integerRange);
            return;
        }
        // An empty buffer yields 0 to -1 without clamping or logging.
        integerRange.updateBounds(0, - 1);
    }

    /**
     * A range that is still reversed after the clamping step has its minimum reset to 0, so 6 to 4
     * becomes 0 to 4. Every call logs the result.
     */
    public final void clampIndices(IntegerRange integerRange) {
        if (integerRange.isValid()) {
            integerRange.setMin(Math.max(integerRange.getMin(), 0));
            integerRange.setMax(Math.min(integerRange.getMax(), this.indexValues.size() - 1));
        }
        if (integerRange.getMin().compareTo(integerRange.getMax()) > 0) {
            integerRange.setMin(0);
        }
        Logger.getInstance().info("DataSeries", "IndicesXRange: %s", new Object[]{integerRange});
    }

    public void resetIndexValues() {
        this.indexValues = com.ixvevio.data.model.FifoBufferFactory2.createFifoBufferView(this.xType, 128);
    }

    public void rebuildIndexValues(int capacity) {
        this.indexValues = com.ixvevio.data.model.FifoBufferFactory.createSortedFifoBuffer(this.xType, capacity);
    }

    /**
     * Under the lock, either empties the buffer or replaces it according to selectedIndex. It then
     * calls notifyDataChanged(2) and clears indexSource, both while the lock is still held.
     */
    @Override
    public final void updateIndexes(boolean clear) {
        this.lock.lock();
        try {
            if (clear) {
                this.clearIndexes();
            } else {
                this.refreshIndexes();
            }
            this.notifyDataChanged(2);
            this.indexSource.clear();
            return;
        }
        finally {
            this.lock.unlock();
        }
    }

    @Override
    public final boolean isSelected() {
        return this.indexSource.isSelected();
    }

    @Override
    public int getCount() {
        return this.indexValues.size();
    }

    @Override
    public final void setCapacity(Integer capacity) {
        this.selectedIndex = capacity;
        this.refreshIndexes();
    }

    @Override
    public void updateXRange(MutableSeries<TX> mutableSeries) {
        // When enabled, only the first and last buffered values, or when empty the type's largest
        // and smallest values (a reversed range that adds nothing to a union), set the bounds. This
        // relies on the buffer being sorted. Otherwise all values are copied.
        if (this.isEnabled()) {
            Comparable min;
            Comparable max;
            if (!this.indexValues.isEmpty()) {
                min = this.indexValues.get(0);
                max = this.indexValues.get(this.indexValues.size() - 1);
            } else {
                min = (Comparable)this.xCalculator.maxValue();
                max = (Comparable)this.xCalculator.minValue();
            }
            ((MutableSeries)mutableSeries).updateBounds(min, max);
            return;
        }
        this.indexValues.forEach(mutableSeries);
    }

    /**
     * Returns the field itself; a reference taken here keeps pointing at the old buffer once a
     * refresh replaces it.
     */
    @Override
    public SortedFifoBuffer<TX> getAxisInfo() {
        return this.indexValues;
    }
}
