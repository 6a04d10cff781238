/*
 * Supplies a spline pass with its visible index range and cubic control points. updateIndexRange
 * lets the data series fill the range for the x scale. computeControlPoints resizes the four
 * control lists to size and fills them from the first size entries of x and y.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * The spline render pass's data source: the index range from the data series, and control points
 * of a Catmull-Rom curve through the points (each tangent is the slope between the neighbours; the
 * first and last points are their own outer neighbours). The last entry of each control list
 * starts no segment.
 */
public class PointSeriesFactory implements SeriesDataSource {

    @Override
    public void updateIndexRange(IntegerRange range, TypedLinkedMap<?, ?> dataSeries, DataScale xScale) {
        // A missing series or scale leaves the range as it was.
        if (dataSeries != null && xScale != null) {
            dataSeries.linkForward(range, xScale);
        }
    }

    @Override
    public void computeControlPoints(FloatValues x, FloatValues y, FloatValues control1X, FloatValues control1Y,
                                     FloatValues control2X, FloatValues control2Y, int size) {
        control1X.setSize(size);
        control1Y.setSize(size);
        control2X.setSize(size);
        control2Y.setSize(size);
        final float[] xs = x.getItemsArray(), ys = y.getItemsArray();
        final float[] c1x = control1X.getItemsArray(), c1y = control1Y.getItemsArray();
        final float[] c2x = control2X.getItemsArray(), c2y = control2Y.getItemsArray();
        for (int i = 0; i < size; i++) {
            // Neighbour indices are clamped to the ends. With size 3 and i = 2, previous is 1
            // while next and afterNext are both 2, so c1 is the last point plus a sixth of the
            // last step and c2 is the last point itself.
            final int previous = Math.max(i - 1, 0), next = Math.min(i + 1, size - 1), afterNext = Math.min(i + 2, size - 1);
            c1x[i] = xs[i] + (xs[next] - xs[previous]) / 6f;
            c1y[i] = ys[i] + (ys[next] - ys[previous]) / 6f;
            c2x[i] = xs[next] - (xs[afterNext] - xs[i]) / 6f;
            c2y[i] = ys[next] - (ys[afterNext] - ys[i]) / 6f;
        }
    }
}
