/*
 * Surface series laid out on a theta-by-phi grid. The constructor parameters give the resolution
 * and range of each angle, defaulting to 0 to 2π for theta and 0 to π for phi. prepareRenderData
 * fills x, y and z for every grid node from the cosine and sine of its angles, scaled by xScale,
 * yScale and zScale. loadXData, loadYData and loadZData fold the nodes into min and max bounds for
 * the given range. Each scale setter stores a new value only when it compares as different, then
 * marks the series invalidated and notifies with a change code.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.ixvevio.core.model.DoubleValues;

public class PolarSurfaceSeries<TXZ extends Comparable<TXZ>, TY extends Comparable<TY>> extends SurfaceSeriesBase<TXZ, TY> {

    public TXZ xScale;
    public TXZ zScale;
    public TY yScale;

    public PolarSurfaceSeries(Class<TXZ> xzType, Class<TY> yType, int thetaRes, int phiRes) {
        this(xzType, yType, thetaRes, phiRes, 0.0, 2.0*Math.PI, 0.0, Math.PI);
    }

    public PolarSurfaceSeries(Class<TXZ> xzType, Class<TY> yType, int thetaRes, int phiRes, double minTheta, double maxTheta, double minPhi, double maxPhi) {
        super(xzType, yType, thetaRes, phiRes, minTheta, maxTheta, minPhi, maxPhi);
        // Each scale starts as 1.0 converted into its axis type, so with unchanged scales every
        // rendered coordinate falls within [-1, 1].
        xScale = (TXZ) xCalculator.fromDouble(1.0);
        zScale = (TXZ) zCalculator.fromDouble(1.0);
        yScale = (TY) yCalculator.fromDouble(1.0);
    }

    @Override
    public void prepareRenderData(@NonNull DoubleValues x, @NonNull DoubleValues y, @NonNull DoubleValues z) {
        int count = grid.count;

        final double sx = xCalculator.toDouble(xScale);
        final double sz = zCalculator.toDouble(zScale);
        final double sy = yCalculator.toDouble(yScale);

        // sin(π/2) is 1, so x and z depend only on theta and phi affects only y.
        final double sinPhi = Math.sin(Math.PI / 2);

        // The arrays are fetched after setSize, so they reflect any reallocation and can be
        // indexed up to count - 1.
        x.setSize(count);
        y.setSize(count);
        z.setSize(count);
        final double[] xValues = x.getItemsArray();
        final double[] yValues = y.getItemsArray();
        final double[] zValues = z.getItemsArray();

        for (int i = 0; i < count; i++) {
            // Each linear node index maps to a theta index and a phi index, and the grid values at
            // those indices are the angles.
            int ti = grid.getUIndex(i);
            int pi = grid.getVIndex(i);
            double t = grid.getUValue(ti);
            double p = grid.getVValue(pi);

            // For example, sx = sz = 2, sy = 1, t = π/2 and p = 0 give x ≈ 0, y = 1 and z = 2.
            xValues[i] = sx * sinPhi * Math.cos(t);
            yValues[i] = sy * Math.cos(p);
            zValues[i] = sz * sinPhi * Math.sin(t);
        }
    }

    public final void setXScale(TXZ scale) {
        if (xCalculator.compare(xScale, scale) != 0) {
            xScale = scale;
            invalidated = true;
            // The X and Z setters both notify with code 5, while the Y setter uses 7.
            notifyDataChanged(5);
        }
    }

    public final void setZScale(TXZ zScale) {
        if (zCalculator.compare(this.zScale, zScale) != 0) {
            this.zScale = zScale;
            invalidated = true;
            notifyDataChanged(5);
        }
    }

    public final void setYScale(TY yScale) {
        if (yCalculator.compare(this.yScale, yScale) != 0) {
            this.yScale = yScale;
            invalidated = true;
            notifyDataChanged(7);
        }
    }

    @Override
    public void loadXData(@NonNull MutableSeries<TXZ> range) {
        int count = grid.count;
        double sinPhi = Math.sin(Math.PI / 2.0);

        // The bounds start from the calculator's initial min and max and are folded with each
        // node's offset.
        TXZ min = (TXZ) xCalculator.getInitialMin();
        TXZ max = (TXZ) xCalculator.getInitialMax();

        for (int i = 0; i < count; i++) {
            int ti = grid.getUIndex(i);
            int pi = grid.getVIndex(i);

            double theta = grid.getUValue(ti);

            TXZ baseX = centerValues.getValue(ti, pi);
            // The range uses xScale minus the centerValues entry at the node, scaled by
            // cos(theta). For example, xScale 3, centre value 1 and theta 0 give 2.
            TXZ center = (TXZ) xCalculator.subtract(xScale, baseX);
            TXZ offset = (TXZ) xCalculator.scaleByDouble(center, (sinPhi * Math.cos(theta)));

            min = (TXZ) xCalculator.min(min, offset);
            max = (TXZ) xCalculator.max(max, offset);
        }

        // updateBounds receives the folded typed bounds, whereas loadYData passes plain doubles
        // through setMinMaxDouble.
        range.updateBounds(min, max);
    }

    @Override
    public void loadYData(@NonNull MutableSeries<TY> range) {
        int count = grid.count;
        double sy = yCalculator.toDouble(yScale);

        // The bounds start at the extremes so the first node sets both; with an empty grid the
        // range receives MAX_VALUE and -MAX_VALUE.
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;

        for (int i = 0; i < count; i++) {
            int pi = grid.getVIndex(i);

            double phi = grid.getVValue(pi);
            double cosPhi = Math.cos(phi);
            // For example, sy 2 gives 2 at phi 0 and -2 at phi π, so a grid covering both yields
            // the range [-2, 2].
            double offset = sy * cosPhi;

            min = Math.min(min, offset);
            max = Math.max(max, offset);
        }

        range.setMinMaxDouble(min, max);
    }

    @Override
    public void loadZData(@NonNull MutableSeries<TXZ> range) {
        int count = grid.count;

        double sinPhi = Math.sin(Math.PI / 2.0);

        TXZ min = (TXZ) zCalculator.getInitialMin();
        TXZ max = (TXZ) zCalculator.getInitialMax();

        for (int i = 0; i < count; i++) {
            int ti = grid.getUIndex(i);
            int pi = grid.getVIndex(i);

            double theta = grid.getUValue(ti);
            TXZ baseZ = centerValues.getValue(ti, pi);
            // Mirrors loadXData with zScale and sin(theta); for example, zScale 3, centre value 1
            // and theta π/2 give 2.
            TXZ center = (TXZ) zCalculator.subtract(zScale, baseZ);
            TXZ offset = (TXZ) zCalculator.scaleByDouble(center, (sinPhi * Math.sin(theta)));

            min = (TXZ) zCalculator.min(min, offset);
            max = (TXZ) zCalculator.max(max, offset);
        }

        range.updateBounds(min, max);
    }
}
