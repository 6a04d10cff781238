/*
 * Linear mapping between data values and pixel offsets, oriented opposite to
 * DoubleCoordinateCalculator. dataMin lands at offset groupIndex and dataMax at lastIndex past it.
 * Bulk conversion is done natively.
 */
package com.ixvevio.charting.numerics.coordinateCalculators;

import unnamed.CoordinateCalculator2;

public class FlippedDoubleCoordinateCalculator extends CoordinateCalculator2 {

    public final int lastIndex;
    public final double step;
    public final float scaleFactor;

    public FlippedDoubleCoordinateCalculator(int viewportSize, double min, double max, boolean isHorizontal, boolean isInverseY,
            boolean isIndexBased, int flip) {
        super(viewportSize, min, max, isInverseY, isHorizontal, isIndexBased, flip);
        
        final double range = max - min;
        this.lastIndex = viewportSize - 1;

        // With viewportSize 101, min 0 and max 50, lastIndex is 100, so scaleFactor is 2 pixels
        // per unit and step is 0.5 units per pixel.
        this.scaleFactor = lastIndex / (float) range;
        this.step = range / lastIndex;
    }

    @Override
    public boolean isLogarithmic() {
        return false;
    }

    @Override
    public final float getRelativeOffset(final double value) {
        // With the numbers above and groupIndex 0, value 50 maps to 100 - 0 * 2 = 100, and value 0
        // maps to 100 - 50 * 2 = 0.
        return lastIndex - (float) (dataMax - value) * scaleFactor + groupIndex;
    }

    @Override
    public final double getValueAt(final float coordinate) {
        // Inverts getRelativeOffset: coordinate 100 gives 100 * 0.5 + 0 = 50.
        return (coordinate - groupIndex) * step + dataMin;
    }

    @Override
    public void copyValues(double[] values, float[] coordinates, int size) {
        nativeGetCoordinates(values, coordinates, size, dataMax, groupIndex, lastIndex, scaleFactor);
    }

    public static native void nativeGetCoordinates(double[] v, float[] outCoords, int N, double viewTop, int flip,
            int lastIndex, float scale);
}
