/*
 * Stores a width-by-height grid of Z values in one row-major buffer. X and Y coordinates are not
 * stored but computed as start plus index times step. Writers take the shared lock and call
 * notifyDataChanged, with 1 for value writes and 2 for updateIndexes. The grid size is fixed at
 * construction, so capacity and unsorted-data settings are rejected. Range and link queries map
 * between coordinates and column or row indices using start and step.
 */
package unnamed;

public class HeatmapDataSeries<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> extends ValueRangeHolder<TX, TY> {
    public final SortedValueList<TZ> values;
    public final CoordinateCalculator<TZ> zConverter;
    public final int width;
    public final int height;
    public final int count;
    public TX xStart;
    public TX xStep;
    public TY yStart;
    public TY yStep;

    public HeatmapDataSeries(Class<TX> xClass, Class<TY> yClass, Class<TZ> zClass, int width, int height) {
        super(xClass, yClass);
        // Each axis starts at its calculator's zero, and its step is whatever next returns for
        // that zero.
        this.xStart = (TX) this.xCalculator.zero();
        this.xStep = (TX) ((CoordinateCalculator) this.xCalculator).next(this.xStart);
        this.yStart = (TY) this.yCalculator.zero();
        this.yStep = (TY) ((CoordinateCalculator) this.yCalculator).next(this.yStart);
        this.zConverter = TypeConverters.getConverter(zClass);
        this.width = width;
        this.height = height;
        this.count = width * height;
        // The buffer is created for count cells and its size set to count, so every cell is
        // addressable by index straight away.
        this.values = com.ixvevio.data.model.FifoBufferFactory.createFifoBuffer(zClass, this.count);
        this.values.setSize(this.count);
    }

    public void setValues(IValues<TZ> newValues) {
        this.lock.lock();

        try {
            // Copies newValues into the grid starting at cell 0.
            this.values.setRange(0, newValues);
            this.notifyDataChanged(1);
        } finally {
            this.lock.unlock();
        }

    }

    public final SortedValueList<TZ> zValues() {
        return this.values;
    }

    public final TX getXStart() {
        return this.xStart;
    }

    public final TX getXStep() {
        return this.xStep;
    }

    public TY getYStep() {
        return this.yStep;
    }

    public final TY getYStart() {
        return this.yStart;
    }

    @Override
    public final void setCapacity(Integer capacity) {
        throw new UnsupportedOperationException("This operation isn't supported by this type of data series");
    }

    public final int getArrayWidth() {
        return this.width;
    }

    public final int getArrayHeight() {
        return this.height;
    }

    /**
     * This and getXIndex invert toIndex: with width 4, index 9 is row 9 / 4 = 2 and column 9 % 4 =
     * 1.
     */
    public final int getYIndex(int dataIndex) {
        return dataIndex / this.width;
    }

    public final int getXIndex(int dataIndex) {
        return dataIndex % this.width;
    }

    public TY yAt(int dataIndex) {
        Comparable val = this.yCalculator.multiply(this.yStep, dataIndex);
        return (TY) ((CoordinateCalculator) this.yCalculator).add(this.yStart, val);
    }

    public TX xValueAt(int dataIndex) {
        Comparable val = this.xCalculator.multiply(this.xStep, dataIndex);
        return (TX) ((CoordinateCalculator) this.xCalculator).add(this.xStart, val);
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final boolean isSelected() {
        return true;
    }

    @Override
    public void setAcceptsUnsortedData(boolean accept) {
        throw new UnsupportedOperationException("This operation isn't supported by this type of data series");
    }

    @Override
    public void updateXRange(MutableSeries<TX> range) {
        // The X range reaches xValueAt(width), one step past the start of the last column. With
        // start 0, step 1 and width 4, that is 0..4.
        range.updateBounds(this.xStart, this.xValueAt(this.width));
    }

    @Override
    public void updateYRange(MutableSeries<TY> range) {
        range.updateBounds(this.yStart, this.yAt(this.height));
    }

    @Override
    public MutableSeries<TY> getForwardIterator(IntegerRange indexRange, boolean brushIndexes) {
        // Both iterator methods ignore their arguments and return a new series spanning
        // getYRange's min and max.
        MutableSeries<TY> yRange = this.getYRange();
        return TypeFactories.createWithRange(this.yType, yRange.getMin(), yRange.getMax());
    }

    @Override
    public MutableSeries<TY> getReverseIterator(DataScale xRange, boolean brushIndexes) {
        MutableSeries<TY> yRange = this.getYRange();
        return TypeFactories.createWithRange(this.yType, yRange.getMin(), yRange.getMax());
    }

    public TZ zAt(int x, int y) {
        int dataIndex = this.toIndex(x, y);
        return (TZ) this.values.get(dataIndex);
    }

    public void setValueAt(int x, int y, TZ value) {
        this.lock.lock();

        try {
            int dataIndex = this.toIndex(x, y);
            this.values.set(dataIndex, value);
            this.notifyDataChanged(1);
        } finally {
            this.lock.unlock();
        }

    }

    /**
     * Row-major order: with width 4, cell (x 1, y 2) maps to 2 * 4 + 1 = 9.
     */
    public final int toIndex(int x, int y) {
        return y * this.width + x;
    }

    /**
     * The grid keeps its size: clearing sets every cell to zero, and a rebuild leaves the cells as
     * they are.
     */
    @Override
    public void updateIndexes(boolean clear) {
        this.lock.lock();

        try {
            if (clear) {
                TZ zero = this.zConverter.zero();
                for (int i = 0; i < this.count; i++) {
                    this.values.set(i, zero);
                }
            }
            this.notifyDataChanged(2);
        } finally {
            this.lock.unlock();
        }
    }

    @Override
    public final SeriesType getLinkType() {
        return SeriesType.Heatmap;
    }

    @Override
    public void linkForward(IntegerRange indexRange, DataScale xRange) {
        double start = this.xCalculator.toDouble(this.xStart);
        double step = this.xCalculator.toDouble(this.xStep);
        double min = xRange.getMin();
        double max = xRange.getMax();
        // Maps the visible X range to columns: floor and ceil widen it to whole cells, then it is
        // clamped to 0..width-1. With start 0, step 2, width 4 and range 3..9, floor(1.5) = 1 and
        // ceil(4.5) = 5, clamped to 1..3.
        int indexMin = (int) Math.floor((min - start) / step);
        int indexMax = (int) Math.ceil((max - start) / step);
        indexMin = Math.max(0, indexMin);
        indexMax = Math.min(this.width - 1, indexMax);
        indexRange.updateBounds(indexMin, indexMax);
    }

    @Override
    public void linkBackward(IntegerRange indexRange, DataScale yRange) {
        double start = this.yCalculator.toDouble(this.yStart);
        double step = this.yCalculator.toDouble(this.yStep);
        double min = yRange.getMin();
        double max = yRange.getMax();
        // Same mapping for rows, clamped to 0..height-1.
        int indexMin = (int) Math.floor((min - start) / step);
        int indexMax = (int) Math.ceil((max - start) / step);
        indexMin = Math.max(0, indexMin);
        indexMax = Math.min(this.height - 1, indexMax);
        indexRange.updateBounds(indexMin, indexMax);
    }
}
