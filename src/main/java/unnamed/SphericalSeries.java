/*
 * Generates an ellipsoid surface over a u-v grid, using each grid point's u value as the azimuth
 * theta and its v value as the polar angle phi, scaled by per-axis radii. prepareRenderData writes
 * the Cartesian coordinates of every point, and loadXData, loadYData and loadZData compute the
 * axis bounds from the same angles. The radius setters mark the data invalidated and call
 * notifyDataChanged only when the value changes. The short constructor spans u over 0 to 2π and v
 * over 0 to π, which covers a full sphere.
 */
package unnamed;

import com.ixvevio.core.model.DoubleValues;

/**
 * Example of a custom series, generating a spherical surface based on radii
 *
 * @param <TXYZ> the number type of the X, Y and Z axes
 */
public class SphericalSeries<TXYZ extends Comparable<TXYZ>> extends SurfaceSeriesBase<TXYZ, TXYZ> {
    /**
     * Each radius starts at 1, converted to TXYZ by that axis's calculator.
     */
    public TXYZ radiusX = (TXYZ) xCalculator.fromDouble(1);
    public TXYZ radiusY = (TXYZ) yCalculator.fromDouble(1);
    public TXYZ radiusZ = (TXYZ) zCalculator.fromDouble(1);

    public SphericalSeries(Class<TXYZ> numberClass, int size, int detailsLevel) {
        this(numberClass,size,detailsLevel,0,2*Math.PI,0,Math.PI);
    }

    public SphericalSeries(Class<TXYZ> numberClass, int size, int detailsLevel, double uStart, double uEnd, double vStart, double vEnd) {
        super(numberClass,numberClass,size,detailsLevel,uStart,uEnd,vStart,vEnd);
    }

    @Override
    public void prepareRenderData(DoubleValues inXValues, DoubleValues inYValues, DoubleValues inZValues) {
        // The radii are converted to double once, before the loop, and then used for every point.
        double rx = xCalculator.toDouble(radiusX),
            ry = yCalculator.toDouble(radiusY),
            rz = zCalculator.toDouble(radiusZ);
        int pointCount = grid.count;

        inXValues.setSize(pointCount);
        inYValues.setSize(pointCount);
        inZValues.setSize(pointCount);

        double[] xValues = inXValues.getItemsArray(),
                yValues = inYValues.getItemsArray(),
                zValues = inZValues.getItemsArray();

        // Spherical-to-Cartesian mapping with y as the polar axis. For phi = π/2 and theta = 0 the
        // point is (rx, 0, 0) up to rounding, and phi = 0 gives (0, ry, 0).
        for (int i = 0; i < pointCount; i++) {
            int u = grid.getUIndex(i),
                    v = grid.getVIndex(i);

            double theta = grid.getUValue(u);
            double phi = grid.getVValue(v);

            double sinPhi = Math.sin(phi);
            xValues[i] = rx * sinPhi * Math.cos(theta);
            yValues[i] = ry * Math.cos(phi);
            zValues[i] = rz * sinPhi * Math.sin(theta);
        }
    }

    // Define properties to set X,Y,Z radius
    public final void setRadiusX(TXYZ radiusX) {
        // Setting a value that the calculator compares equal to the current one does nothing, so
        // repeated calls trigger no invalidation or notification.
        if (xCalculator.compare(this.radiusX, radiusX) != 0) {
            this.radiusX = radiusX;
            invalidated = true;
            notifyDataChanged(7);
        }
    }
    public final void setRadiusY(TXYZ radiusY) {
        if (yCalculator.compare(this.radiusY, radiusY) != 0) {
            this.radiusY = radiusY;
            invalidated = true;
            notifyDataChanged(7);
        }
    }
    public final void setRadiusZ(TXYZ radiusZ) {
        if(zCalculator.compare(this.radiusZ, radiusZ) != 0) {
            this.radiusZ = radiusZ;
            invalidated = true;
            notifyDataChanged(7);
        }
    }

    @Override
    public void loadXData(MutableSeries<TXYZ> xRange) {
        int pointCount = grid.count;

        // Bounds start from the calculator's initial min and max and take in every point's value,
        // so an empty grid passes those initial values to updateBounds.
        TXYZ xMinVal = this.xCalculator.getInitialMin();
        TXYZ xMaxVal = this.xCalculator.getInitialMax();

        for(int i=0; i<pointCount; i++) {
            int u = grid.getUIndex(i),
                    v = grid.getVIndex(i);

            double theta = grid.getUValue(u);
            double phi = grid.getVValue(v);

            TXYZ center = this.centerValues.getValue(u, v);
            // The extent uses the radius plus the centre value at (u, v), scaled by the same
            // sin(phi)·cos(theta) factor that prepareRenderData uses for x.
            TXYZ curX = ((CoordinateCalculator<TXYZ>)this.xCalculator).scaleByDouble(xCalculator.add(radiusX, center), Math.sin(phi)*Math.cos(theta));
            xMinVal = ((CoordinateCalculator<TXYZ>)this.xCalculator).min(xMinVal, curX);
            xMaxVal = ((CoordinateCalculator<TXYZ>)this.xCalculator).max(xMaxVal, curX);
        }
        xRange.updateBounds(xMinVal, xMaxVal);
    }
    @Override
    public void loadYData(MutableSeries<TXYZ> yRange) {
        int pointCount = grid.count;

        TXYZ yMinVal = this.yCalculator.getInitialMin();
        TXYZ yMaxVal = this.yCalculator.getInitialMax();

        for(int i=0; i<pointCount; i++) {
            int u = grid.getUIndex(i),
                v = grid.getVIndex(i);

            // Y depends only on phi, so theta is not looked up here.
            double phi = grid.getVValue(v);

            TXYZ center = this.centerValues.getValue(u, v);
            TXYZ curY = ((CoordinateCalculator<TXYZ>)this.yCalculator).scaleByDouble(yCalculator.add(radiusY, center), Math.cos(phi));
            yMinVal = ((CoordinateCalculator<TXYZ>)this.yCalculator).min(yMinVal, curY);
            yMaxVal = ((CoordinateCalculator<TXYZ>)this.yCalculator).max(yMaxVal, curY);
        }
        yRange.updateBounds(yMinVal, yMaxVal);
    }
    @Override
    public void loadZData(MutableSeries<TXYZ> zRange) {
        int pointCount = grid.count;

        TXYZ zMinVal = this.zCalculator.getInitialMin();
        TXYZ zMaxVal = this.zCalculator.getInitialMax();
        for(int i=0; i<pointCount; i++) {
            int u = grid.getUIndex(i),
                    v = grid.getVIndex(i);

            double theta = grid.getUValue(u);
            double phi = grid.getVValue(v);

            TXYZ center = this.centerValues.getValue(u, v);
            // Z scales radius plus centre by sin(theta)·sin(phi), matching the z formula in
            // prepareRenderData.
            TXYZ curZ = ((CoordinateCalculator<TXYZ>)this.zCalculator).scaleByDouble(zCalculator.add(radiusZ, center), Math.sin(theta)*Math.sin(phi));
            zMinVal = ((CoordinateCalculator<TXYZ>)this.zCalculator).min(zMinVal, curZ);
            zMaxVal = ((CoordinateCalculator<TXYZ>)this.zCalculator).max(zMaxVal, curZ);
        }
        zRange.updateBounds(zMinVal, zMaxVal);
    }
}
