/*
 * Base of a parametric 3D surface series. From the vertex counts and the u and v ranges, the
 * constructor derives the grid steps, a Grid for index arithmetic, and a CenterValues table filled
 * with the X calculator's zero. Subclasses produce the vertex coordinates in prepareRenderData,
 * and count and hasData follow from uCount times vCount. The X, Y and Z ranges are found by
 * running prepareRenderData into fresh buffers and scanning one of them for its least and greatest
 * value. No vertex values are stored between calls, so every range load builds the whole surface
 * again.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;

/**
 * The data of a free surface: uCount x vCount vertices (row by row) that the subclass places in
 * data space, standing around a data origin (the start values), over a grid from uStart to uEnd
 * and vStart to vEnd.
 */
public abstract class SurfaceSeriesBase<TXZ extends Comparable<TXZ>, TY extends Comparable<TY>>
        extends TripleAxisDataSource<TXZ, TY, TXZ> {
    public final int uCount;
    public final int vCount;
    public final double uStart;
    public final double uStep;
    public final double vStart;
    public final double vStep;
    /**
     * Maps a vertex index to its u and v indices and their parameter values.
     */
    public final Grid grid;
    /**
     * A value of the X and Z type at each (u, v), zero until set.
     */
    public final CenterValues<TXZ> centerValues;
    /**
     * Set by a subclass when a parameter of its surface changes.
     */
    public boolean invalidated;

    public SurfaceSeriesBase(Class<TXZ> xzType, Class<TY> yType, int uCount, int vCount,
                             double uStart, double uEnd, double vStart, double vEnd) {
        super(xzType, yType, xzType);
        this.uCount = uCount;
        this.vCount = vCount;
        this.uStart = uStart;
        // The range is split into uCount - 1 gaps so the last vertex lands on uEnd: uStart 0, uEnd
        // 10 and uCount 5 give a step of 2.5. One or zero vertices give a step of 0, so there is
        // no division by zero.
        this.uStep = uCount > 1 ? (uEnd - uStart) / (uCount - 1) : 0d;
        this.vStart = vStart;
        // The same rule applies to v; vEnd is not kept after this.
        this.vStep = vCount > 1 ? (vEnd - vStart) / (vCount - 1) : 0d;
        this.grid = new Grid(uCount, vCount, uStart, uStep, vStart, vStep);
        // Every cell starts as the same zero instance of the X and Z type.
        this.centerValues = new CenterValues<>(uCount, vCount, xCalculator.zero());
    }

    /**
     * Vertices lie row by row: index i has u = i % uCount and v = i / uCount.
     */
    public static final class Grid {
        public final int count;
        final int uCount;
        final double uStart, uStep, vStart, vStep;

        Grid(int uCount, int vCount, double uStart, double uStep, double vStart, double vStep) {
            // The vertex count is the only use of vCount in the grid.
            this.count = uCount * vCount;
            this.uCount = uCount;
            this.uStart = uStart;
            this.uStep = uStep;
            this.vStart = vStart;
            this.vStep = vStep;
        }

        public int getUIndex(int index) {
            // With uCount 4, index 9 gives u 1 and v 2; a grid with uCount 0 throws
            // ArithmeticException here.
            return index % uCount;
        }

        public int getVIndex(int index) {
            return index / uCount;
        }

        public double getUValue(int u) {
            // With uStart 0 and step 2.5, getUValue(4) gives 10, the end of the range.
            return uStart + u * uStep;
        }

        public double getVValue(int v) {
            return vStart + v * vStep;
        }
    }

    public static final class CenterValues<T> {
        final Object[] values;
        final int uCount;

        CenterValues(int uCount, int vCount, T initial) {
            this.uCount = uCount;
            this.values = new Object[uCount * vCount];
            java.util.Arrays.fill(values, initial);
        }

        @SuppressWarnings("unchecked")
        public T getValue(int u, int v) {
            // Row-major like Grid: row v starts at v * uCount.
            return (T) values[v * uCount + u];
        }
    }

    /**
     * Fills the X, Y and Z data values of every vertex, row by row.
     */
    public abstract void prepareRenderData(DoubleValues x, DoubleValues y, DoubleValues z);

    /**
     * The data origin the surface stands around.
     */
    public TXZ getXStart() {
        // Defaults to zero; a subclass overrides these getters to move the origin.
        return xCalculator.zero();
    }

    public TY getYStart() {
        return yCalculator.zero();
    }

    public TXZ getZStart() {
        return zCalculator.zero();
    }

    public final double getXStep() {
        // X follows u and Z follows v, so the X step is uStep and the Z step is vStep.
        return uStep;
    }

    public final double getZStep() {
        return vStep;
    }

    public final int getUCount() {
        return uCount;
    }

    public final int getVCount() {
        return vCount;
    }

    @Override
    public int getCount() {
        return uCount * vCount;
    }

    @Override
    public boolean hasData() {
        // False when either count is 0.
        return uCount * vCount > 0;
    }

    @Override
    public void loadXData(MutableSeries<TXZ> range) {
        // Every load builds the whole surface again, so loading all three ranges calls
        // prepareRenderData three times.
        final double[] bounds = bounds(0);
        range.updateBounds(xCalculator.fromDouble(bounds[0]), xCalculator.fromDouble(bounds[1]));
    }

    @Override
    public void loadYData(MutableSeries<TY> range) {
        final double[] bounds = bounds(1);
        range.updateBounds(yCalculator.fromDouble(bounds[0]), yCalculator.fromDouble(bounds[1]));
    }

    @Override
    public void loadZData(MutableSeries<TXZ> range) {
        final double[] bounds = bounds(2);
        range.updateBounds(zCalculator.fromDouble(bounds[0]), zCalculator.fromDouble(bounds[1]));
    }

    /**
     * The least and the greatest of the vertices' X (0), Y (1) or Z (2) values.
     */
    final double[] bounds(int axis) {
        final DoubleValues x = new DoubleValues(), y = new DoubleValues(), z = new DoubleValues();
        prepareRenderData(x, y, z);
        final DoubleValues values = axis == 0 ? x : axis == 1 ? y : z;
        // For values 3, -1 and 7 the result is {-1, 7}. An empty surface yields min +infinity and
        // max -infinity, and any NaN value makes both bounds NaN.
        double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
        for (int i = 0; i < values.size(); i++) {
            min = Math.min(min, values.get(i));
            max = Math.max(max, values.get(i));
        }
        return new double[]{min, max};
    }

    /**
     * A surface keeps no index of its values, so there is nothing to rebuild.
     */
    @Override
    public void updateIndexes(boolean clear) {
    }
}
