/*
 * Keeps the X, Y and Z value of every vertex and the data origin. Both are changed under the base
 * class lock, followed by a data-change signal. prepareRenderData copies the live part of each
 * list into the render lists. The start getters turn the origin back into the series' X, Y and Z
 * types.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;

/**
 * The data of a free surface given vertex by vertex: uCount x vCount vertices (row by row) with
 * their X, Y and Z values, around a data origin.
 */
public class FreeSurfaceDataSeries3D<TXZ extends Comparable<TXZ>, TY extends Comparable<TY>> extends SurfaceSeriesBase<TXZ, TY> {
    public final DoubleValues xValues = new DoubleValues();
    public final DoubleValues yValues = new DoubleValues();
    public final DoubleValues zValues = new DoubleValues();
    public double xOrigin, yOrigin, zOrigin;

    public FreeSurfaceDataSeries3D(Class<TXZ> xzType, Class<TY> yType, int uCount, int vCount) {
        super(xzType, yType, uCount, vCount, 0d, 1d, 0d, 1d);
    }

    /**
     * Sets the vertices; each array holds one value per vertex, row by row.
     */
    public final void setVertices(double[] x, double[] y, double[] z) {
        lock.lock();
        try {
            // Each list takes the length of its own array and copies its values, so the caller may
            // reuse the arrays afterwards.
            copy(x, xValues);
            copy(y, yValues);
            copy(z, zValues);
            notifyDataChanged(2);
        } finally {
            lock.unlock();
        }
    }

    public final void setOrigin(double x, double y, double z) {
        lock.lock();
        try {
            xOrigin = x;
            yOrigin = y;
            zOrigin = z;
            notifyDataChanged(2);
        } finally {
            lock.unlock();
        }
    }

    static void copy(double[] source, DoubleValues target) {
        // Resizing first makes the backing array large enough for arraycopy, which writes into it
        // directly.
        target.setSize(source.length);
        System.arraycopy(source, 0, target.getItemsArray(), 0, source.length);
    }

    @Override
    public void prepareRenderData(DoubleValues x, DoubleValues y, DoubleValues z) {
        // Arrays.copyOf trims each backing array to its size, because the array may be longer than
        // the values it holds; copy then sizes the target to match.
        copy(java.util.Arrays.copyOf(xValues.getItemsArray(), xValues.size()), x);
        copy(java.util.Arrays.copyOf(yValues.getItemsArray(), yValues.size()), y);
        copy(java.util.Arrays.copyOf(zValues.getItemsArray(), zValues.size()), z);
    }

    @Override
    public TXZ getXStart() {
        return xCalculator.fromDouble(xOrigin);
    }

    @Override
    public TY getYStart() {
        return yCalculator.fromDouble(yOrigin);
    }

    @Override
    public TXZ getZStart() {
        return zCalculator.fromDouble(zOrigin);
    }
}
