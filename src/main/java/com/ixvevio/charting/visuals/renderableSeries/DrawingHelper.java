/*
 * Static helpers for series drawing: they work out a data-point width from screen x coordinates,
 * draw error bars onto a RenderContext, widen a series' min/max range, and fill
 * IntegerValues/DoubleValues buffers through native routines. Each buffer-filling method first
 * resizes the destination wrapper, then hands its backing array and the length to a native method
 * that writes the items. The native methods come from the library loaded in the static
 * initializer, so they can only run once that load has succeeded.
 */
package com.ixvevio.charting.visuals.renderableSeries;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.FloatValues;
import com.ixvevio.core.model.IntegerValues;

import unnamed.Brush;
import unnamed.DateRangeValue;
import unnamed.ErrorBarModel;
import unnamed.IntegerRange;
import unnamed.Logger;
import unnamed.MutableSeries;
import unnamed.NativeLoader;
import unnamed.RenderContext;
import unnamed.TimeConverter;

public final class DrawingHelper {

    static {
        // A load failure is only logged, so the class still initializes; any later call to a
        // native method here then throws UnsatisfiedLinkError.
        try {
            NativeLoader.loadLibrary();
        } catch (UnsatisfiedLinkError e) {
            Logger.getInstance().info("SeriesDrawingManager", "Native library failed to load");
        }
    }

    /**
     * Returns a width in the same units as xData; defaultWidth is both the fallback result and the
     * right bound tested below.
     */
    public static float getDataPointWidth(final FloatValues xData, float defaultWidth) {
        final int length = xData.size();

        if (length > 1) {
            float[] dataXValues = xData.getItemsArray();
            // With two or three points spanning beyond both edges, the width comes from the gaps between them;
            // otherwise the native calculation is used
            if (length <= 3 && dataXValues[0] < 0 && dataXValues[length - 1] > defaultWidth) {
                //with only two points there is a single difference: x1-x0
                if (length == 2)
                    return Math.abs(dataXValues[length - 1] - dataXValues[0]);
                //if there are three, we need to compare the left and right
                float difToFirst = Math.abs(dataXValues[1] - dataXValues[0]);

                // Example: x values -40, 30 and 120 with defaultWidth 100 give gaps of 70 and 90,
                // so the width is 70, the smaller one.
                float difToLast = Math.abs(dataXValues[length - 1] - dataXValues[1]);
                return Math.min(difToFirst, difToLast);
            } else {
                return calculateDataPointWidth(dataXValues, length, defaultWidth);
            }
        } else {
            // With zero or one point there is no gap to measure.
            return defaultWidth;
        }
    }

    /**
     * For each of svs.getCount() points, draws a stem and a cap for each selected side, using
     * errorsPen for the low side and errorBarPen for the high side. Coordinates are drawn as
     * given, so they must already be in screen space, and all four coordinate arrays must hold at
     * least count items.
     */
    public static void drawErrorBars(final ErrorBarModel svs, final RenderContext dc, Brush errorsPen, Brush errorBarPen) {
        int count = svs.getCount();
        float[] xData = svs.xCoordinates.getItemsArray();
        float[] yData = svs.yCoordinates.getItemsArray();
        float[] yHigh = svs.highCoords.getItemsArray();
        float[] yLow = svs.lowCoords.getItemsArray();
        // Caps are centred on the point and span dataPointWidth in total, half on each side.
        float valuePix = svs.dataPointWidth / 2;
        Orientation errorBarOrientation = svs.direction;
        boolean isHorizontal = errorBarOrientation == Orientation.Horizontal;
        ErrorBarMode errorBarsMode = svs.errorMode;
        boolean isErrorBarModeBoth = errorBarsMode == ErrorBarMode.Both;
        boolean drawLow = errorBarsMode == ErrorBarMode.Low || isErrorBarModeBoth;
        boolean drawHigh = errorBarsMode == ErrorBarMode.High || isErrorBarModeBoth;

        for (int i = 0; i < count; i++) {
            float x = xData[i];
            float y = yData[i];

            float top = yHigh[i];
            float bottom = yLow[i];

            // line from the low value to the high value
            float x1;
            float y1;
            float x2;
            float y2;
            // cap at the low value
            float lowX1;
            float lowY1;
            float lowX2;
            float lowY2;
            // cap at the high value
            float highX1;
            float highY1;
            float highX2;
            float highY2;

            // Horizontal bars run along x at the point's y with vertical caps; otherwise bars run
            // along y at the point's x with horizontal caps.
            if (isHorizontal) {
                x1 = bottom;
                y1 = y;
                x2 = top;
                y2 = y;

                lowX1 = bottom;
                lowY1 = y - valuePix;
                lowX2 = bottom;
                lowY2 = y + valuePix;

                highX1 = top;
                highY1 = y - valuePix;
                highX2 = top;
                highY2 = y + valuePix;

            } else {
                x1 = x;
                y1 = bottom;
                x2 = x;
                y2 = top;

                lowX1 = x - valuePix;
                lowY1 = bottom;
                lowX2 = x + valuePix;
                lowY2 = bottom;

                highX1 = x - valuePix;
                highY1 = top;
                highX2 = x + valuePix;
                highY2 = top;
            }

            // In Both mode the full low-to-high line is drawn here and drawn again under drawHigh
            // with the other pen; in Low mode the line stops at the data point instead of the high
            // value.
            if (drawLow) {
                if (!isErrorBarModeBoth) {
                    x2 = x;
                    y2 = y;
                }
                dc.drawLine(x1, y1, x2, y2, errorsPen);
                dc.drawLine(lowX1, lowY1, lowX2, lowY2, errorsPen);
            }

            // In High mode the line starts at the data point, so it covers only the point-to-high
            // half.
            if (drawHigh) {
                if (!isErrorBarModeBoth) {
                    x1 = x;
                    y1 = y;
                }
                dc.drawLine(x1, y1, x2, y2, errorBarPen);
                dc.drawLine(highX1, highY1, highX2, highY2, errorBarPen);
            }

        }
    }

    /**
     * Widens the series range on both sides by half the average spacing between points, scaled by
     * estimatedDataIntervalPercent. Example: min 0, max 10, 11 points and percent 1.0 give diff
     * 10/10/2 = 0.5, so the range becomes -0.5 to 10.5.
     */
    public static void expandRange(MutableSeries series, int dataPointCount, double estimatedDataIntervalPercent) {
        double min = series.getMinAsDouble();
        // Despite its name, this holds the series maximum.
        double rangeLength = series.getMaxAsDouble();

        double diff;
        if (dataPointCount > 1) {
            diff = Math.abs(rangeLength - min) / (dataPointCount - 1) / 2.0 * estimatedDataIntervalPercent;
        } else if (series instanceof DateRangeValue) {
            diff = TimeConverter.toDayMillis(0.5d);
        } else {
            diff = estimatedDataIntervalPercent / 2.0;
        }

        series.setMinMaxDouble(min - diff, rangeLength + diff);
    }

    /**
     * Implemented in the native library, and used whenever the two-or-three-point shortcut above
     * does not apply.
     */
    public static native float calculateDataPointWidth(float[] dataXValues, int length, float defaultWidth);

    //copy data
    public static void copyIntsToDoubles(final DoubleValues destination, final IntegerValues source) {
        // Resizing comes before getItemsArray, so the array handed to the native copy is the one
        // backing the resized destination.
        final int length = source.size();
        destination.setSize(length);

        setIntToDouble(source.getItemsArray(), destination.getItemsArray(), length);
    }

    public static native void setIntToDouble(int[] src, double[] dst, int length);

    /**
     * Fills indices with every pairing of the visible x and y indices, clamped to the data sizes;
     * the order inside the array is set by the native setIndices.
     */
    public static void updateIndices(final IntegerValues indices, final IntegerRange visibleXDataIndices, final IntegerRange visibleYDataIndices, int xTotalSize, int yTotalSize) {
        final int xFirst = visibleXDataIndices.getMin();
        final int yFirst = visibleYDataIndices.getMin();

        // A visible range that starts past the data leaves nothing to draw, so the list is emptied
        // rather than given a negative length.
        if (xFirst >= xTotalSize || yFirst >= yTotalSize) {
            indices.clear();
            return;
        }

        // Example: visible x 2..5 with xTotalSize 4 clamps to 2..3 (length 2), and visible y 0..2
        // with yTotalSize 10 gives length 3, so 6 indices are written.
        final int xLast = Math.min(visibleXDataIndices.getMax(), xTotalSize - 1);
        final int yLast = Math.min(visibleYDataIndices.getMax(), yTotalSize - 1);

        final int xLength = xLast - xFirst + 1;
        final int yLength = yLast - yFirst + 1;

        final int length = xLength * yLength;
        indices.setSize(length);

        setIndices(indices.getItemsArray(), xFirst, xLength, yFirst, yLength, xTotalSize);
    }

    public static native void setIndices(int[] indices, int xFirst, int xLength, int yFirst, int yLength, int xTotalSize);

    //map values to palette colors
    public static void computeColors(final IntegerValues destination, final DoubleValues source, double min, double delta, int[] paletteColors) {
        // The native setColors maps each source value using min, delta and the palette, so
        // destination ends with exactly one entry per source value.
        final int length = source.size();
        destination.setSize(length);

        setColors(destination.getItemsArray(), source.getItemsArray(), length, min, delta, paletteColors);
    }

    public static native void setColors(int[] dst, double[] src, int length, double min, double delta, int[] paletteColors);

    //join indices
    public static void mergeIndexLists(final IntegerValues indices1, final IntegerValues indices2, final IntegerValues resultList) {
        final int indices1Length = indices1.size();
        final int indices2Length = indices2.size();

        final int totalSize = indices1Length + indices2Length;

        // The sum of both lengths is the largest result possible, so the list is sized to it first
        // and then cut down to the count that mergeIndices returns.
        resultList.setSize(totalSize);
        final int resultSize = mergeIndices(indices1.getItemsArray(), indices2.getItemsArray(), resultList.getItemsArray(), indices1Length, indices2Length);
        resultList.setSize(resultSize);
    }

    public static native int mergeIndices(int[] list1, int[] list2, int[] result, int indices1Length, int indices2Length);

}
