package unnamed;

import com.ixvevio.core.model.FloatValues;

/**
 * Fills the spline render pass (FloatValuesSeries3): the visible index range of its data series and
 * the cubic control points of each curve.
 */
public interface SeriesDataSource {
    /**
     * Puts the range of data indices the x scale shows into range.
     */
    void updateIndexRange(IntegerRange range, TypedLinkedMap<?, ?> dataSeries, DataScale xScale);

    /**
     * Fills, for the segment from point i to point i + 1, the first control point (control1X,
     * control1Y) and the second (control2X, control2Y) of the curve through the size points.
     */
    void computeControlPoints(FloatValues x, FloatValues y, FloatValues control1X, FloatValues control1Y,
                              FloatValues control2X, FloatValues control2Y, int size);
}
