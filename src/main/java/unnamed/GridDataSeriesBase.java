package unnamed;

/**
 * A uniform grid data series: xSize columns of X and zSize rows of Z, each running in equal steps
 * from its first to its last value, and one Y value per cell.
 */
public abstract class GridDataSeriesBase<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>>
        extends TripleAxisDataSource<TX, TY, TZ> implements IndexedSeriesBase<TX, TY, TZ> {
    public final GridIndexer dimensions;
    public final GridSeries<TY> yValues;
    public final TX xStart;
    public final TX xStep;
    public final TZ zStart;
    public final TZ zStep;

    public GridDataSeriesBase(Class<TX> xType, Class<TY> yType, Class<TZ> zType, int xSize, int zSize,
                              double xFirst, double xLast, double zFirst, double zLast) {
        super(xType, yType, zType);
        dimensions = new GridIndexer(xSize, zSize);
        yValues = new GridSeries<>(yType, dimensions);
        xStart = xAxis.fromDouble(xFirst);
        xStep = xAxis.fromDouble(xSize > 1 ? (xLast - xFirst) / (xSize - 1) : 0d);
        zStart = zAxis.fromDouble(zFirst);
        zStep = zAxis.fromDouble(zSize > 1 ? (zLast - zFirst) / (zSize - 1) : 0d);
    }

    /**
     * Sets every cell; the values must hold one Y value per cell, row by row.
     */
    public final void setYValues(IValues<TY> values) {
        lock.lock();
        try {
            yValues.setValues(values);
            notifyDataChanged(2);
        } finally {
            lock.unlock();
        }
    }

    public final void setYValue(int xIndex, int zIndex, TY value) {
        lock.lock();
        try {
            yValues.setValueAt(xIndex, zIndex, value);
            notifyDataChanged(2);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public int getXCount() {
        return dimensions.height;
    }

    @Override
    public int getYCount() {
        return dimensions.width;
    }

    @Override
    public int getCount() {
        return dimensions.size;
    }

    @Override
    public final TX getXStart() {
        return xStart;
    }

    @Override
    public final TX getXStep() {
        return xStep;
    }

    @Override
    public final TZ getZStart() {
        return zStart;
    }

    @Override
    public final TZ getZStep() {
        return zStep;
    }

    @Override
    public final TX getXValue(int xIndex) {
        return xAxis.fromDouble(xAxis.toDouble(xStart) + xIndex * xAxis.toDouble(xStep));
    }

    @Override
    public final TY getYValue(int xIndex, int zIndex) {
        return yValues.getValueAt(xIndex, zIndex);
    }

    @Override
    public final TZ getZValue(int zIndex) {
        return zAxis.fromDouble(zAxis.toDouble(zStart) + zIndex * zAxis.toDouble(zStep));
    }

    @Override
    public final MeshRenderer getRenderer() {
        return yValues;
    }

    @Override
    public final MutableSeries<TY> getYRange() {
        return getYData();
    }

    @Override
    public void loadXData(MutableSeries<TX> range) {
        range.updateBounds(xStart, getXValue(getXCount() - 1));
    }

    @Override
    public void loadYData(MutableSeries<TY> range) {
        yValues.appendValues(range);
    }

    @Override
    public void loadZData(MutableSeries<TZ> range) {
        range.updateBounds(zStart, getZValue(getYCount() - 1));
    }

    /**
     * A grid keeps no index of its values, so there is nothing to rebuild.
     */
    @Override
    public void updateIndexes(boolean clear) {
    }
}
