/*
 * Linear mapping between data values and pixel offsets: dataMax sits at offset groupIndex, and
 * larger values land at smaller offsets. Bulk conversion is done natively.
 */
package com.ixvevio.charting.numerics.coordinateCalculators;

import unnamed.CoordinateCalculator2;

public final class DoubleCoordinateCalculator extends CoordinateCalculator2 {

    public final double step;
    public final float scaleFactor;

    public DoubleCoordinateCalculator(int viewportSize, double min, double max, boolean isHorizontal, boolean isInverseY,
            boolean isIndexBased, int flip) {
        super(viewportSize, min, max, isInverseY, isHorizontal, isIndexBased, flip);

        final double range = max - min;
        final int totalRange = viewportSize - 1;

        // With viewportSize 101, min 0 and max 50, totalRange is 100, so scaleFactor is 2 pixels
        // per unit and step is 0.5 units per pixel. If max equals min, range is 0 and scaleFactor
        // becomes infinite.
        this.scaleFactor = totalRange / (float) range;
        this.step = range / totalRange;
    }

    @Override
    public final boolean isLogarithmic() {
        return false;
    }

    @Override
    public final float getRelativeOffset(final double value) {
        return (float) ((dataMax - value) * scaleFactor + groupIndex);
    }

    @Override
    public final double getValueAt(final float coordinate) {
        // Inverts getRelativeOffset: with pixelCount 101, groupIndex 0 and the numbers above,
        // coordinate 0 gives 100 * 0.5 + 0 = 50.
        return (pixelCount - (coordinate - groupIndex) - 1) * step + dataMin;
    }

    @Override
    public void copyValues(double[] values, float[] coordinates, int size) {
        nativeGetCoordinates(values, coordinates, size, dataMax, groupIndex, scaleFactor);
    }

    public static native void nativeGetCoordinates(double[] v, float[] outCoords, int N, double viewTop, int flip,
            float scale);
}
