/*
 * Derives X and Z from the grid instead of storing them, while the superclass stores only Y. The
 * constructor turns the first and last values into a start and a step, and the two MeshRenderer
 * views compute each vertex's coordinate from its column or row. getValues and getDataPoints hand
 * out those X and Z views. getXValue and getZValue give the coordinate of one column or one row,
 * and the range loaders take their bounds from the first and last of them.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;

/**
 * The data of a 3D surface mesh or waterfall: a grid of width columns from xFirst to xLast and height
 * rows from zFirst to zLast, in equal steps, with one Y value per vertex set row by row.
 */
public class UniformSurfaceDataSeries3D<TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>>
        extends IndexedSeries<TX, TY, TZ> implements IndexedSeriesBase<TX, TY, TZ> {
    public final double xStart;
    public final double xStep;
    public final double zStart;
    public final double zStep;

    /**
     * The X value of every vertex, row by row.
     */
    public final MeshRenderer xValues = new MeshRenderer() {
        @Override
        public double getValue(int index) {
            // index is a vertex index, turned into a column by buffer.columnOf, whereas getXValue
            // takes the column itself.
            return xStart + buffer.columnOf(index) * xStep;
        }

        @Override
        public void fillValues(DoubleValues values, int offset, int count) {
            fill(this, values, offset, count);
        }
    };

    /**
     * The Z value of every vertex, row by row.
     */
    public final MeshRenderer zValues = new MeshRenderer() {
        @Override
        public double getValue(int index) {
            // As for X, but buffer.rowOf turns the vertex index into a row.
            return zStart + buffer.rowOf(index) * zStep;
        }

        @Override
        public void fillValues(DoubleValues values, int offset, int count) {
            fill(this, values, offset, count);
        }
    };

    public UniformSurfaceDataSeries3D(Class<TX> xType, Class<TY> yType, Class<TZ> zType, int width, int height,
                                      double xFirst, double xLast, double zFirst, double zLast) {
        super(xType, yType, zType, width, height);
        xStart = xFirst;
        // Width 5 from 0 to 8 gives xStep 2, so the columns sit at 0, 2, 4, 6 and 8; a single
        // column gets step 0 rather than a division by zero, which puts it at xFirst.
        xStep = width > 1 ? (xLast - xFirst) / (width - 1) : 0d;
        zStart = zFirst;
        zStep = height > 1 ? (zLast - zFirst) / (height - 1) : 0d;
    }

    static void fill(MeshRenderer source, DoubleValues values, int offset, int count) {
        // values ends up holding exactly count items, where slot i holds the vertex at offset + i.
        values.setSize(count);
        final double[] items = values.getItemsArray();
        for (int i = 0; i < count; i++) {
            items[i] = source.getValue(offset + i);
        }
    }

    @Override
    public final TX getXValue(int index) {
        // index is a column; xCalculator turns the double into TX.
        return xCalculator.fromDouble(xStart + index * xStep);
    }

    @Override
    public final TZ getZValue(int index) {
        return zCalculator.fromDouble(zStart + index * zStep);
    }

    @Override
    public final int getXCount() {
        return width;
    }

    @Override
    public final int getYCount() {
        // The row count, height.
        return height;
    }

    @Override
    public final TX getXStart() {
        return getXValue(0);
    }

    @Override
    public final TX getXStep() {
        return xCalculator.fromDouble(xStep);
    }

    @Override
    public final TZ getZStart() {
        return getZValue(0);
    }

    @Override
    public final TZ getZStep() {
        return zCalculator.fromDouble(zStep);
    }

    @Override
    public final MeshRenderer getRenderer() {
        return store;
    }

    @Override
    public final MutableSeries<TY> getYRange() {
        return getYData();
    }

    /**
     * getValues and getDataPoints return the X and Z vertex views rather than stored arrays.
     */
    @Override
    public final MeshRenderer getValues() {
        return xValues;
    }

    @Override
    public final MeshRenderer getDataPoints() {
        return zValues;
    }

    @Override
    public void loadXData(MutableSeries<TX> range) {
        // Bounds come from the first and last column; with width 0 the step is 0, so both bounds
        // are xStart.
        range.updateBounds(getXValue(0), getXValue(width - 1));
    }

    @Override
    public void loadZData(MutableSeries<TZ> range) {
        // Same for rows; with height 0 both bounds are zStart.
        range.updateBounds(getZValue(0), getZValue(height - 1));
    }

    /**
     * A grid keeps no index of its values, so there is nothing to rebuild.
     */
    @Override
    public void updateIndexes(boolean clear) {
    }
}
