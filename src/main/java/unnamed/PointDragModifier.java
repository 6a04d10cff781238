/*
 * Hit-tests an area series against a touch, using the render pass data's coordinates. The plain
 * fallback sets both isHit and isWithinBounds from a bounds check. The radius fallback asks
 * hitTestResult for the segment around the touch, rebuilds it as a cubic curve from the stored
 * control points, and tests the touch's Y against the curve at that X.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

public class PointDragModifier extends SeriesRendererBase<AreaRenderPassData>
{
    public final CubicSegment dragState;
    public final PointFactory.HitTestResult hitTestResult;

    public PointDragModifier() {
        super(AreaRenderPassData.class);
        this.dragState = new CubicSegment();
        this.hitTestResult = new PointFactory.HitTestResult();
    }

    @Override
    public void hitTestFallback(final DrawBatch series) {
        series.isHit = (series.isWithinBounds = PointFactory.isWithinBounds(series.touchPoint, this.renderPassData));
    }

    @Override
    public void hitTestFallbackRadius(final DrawBatch touchPoint) {
        final AreaRenderPassData renderableSeries = this.renderPassData;
        final float bottom = renderableSeries.factor;
        final float x = touchPoint.touchPoint.x;
        final float y = touchPoint.touchPoint.y;
        final FloatValues xValues = renderableSeries.xCoordinates;
        final FloatValues yValues = renderableSeries.yCoordinates;
        final float hitRadius = touchPoint.hitRadius;
        // When no segment is found, isHit and isWithinBounds keep whatever values they had.
        if (this.hitTestResult.hitTest(xValues, yValues, hitRadius, x, y, false)) {
            this.dragState.startPoint.set(this.hitTestResult.startPoint);
            this.dragState.endPoint.set(this.hitTestResult.endPoint);
            final int pointIndex = this.hitTestResult.index;
            this.dragState.control1.set(this.renderPassData.control1X.get(pointIndex), this.renderPassData.control1Y.get(pointIndex));
            this.dragState.control2.set(this.renderPassData.control2X.get(pointIndex), this.renderPassData.control2Y.get(pointIndex));
            // d is the curve's Y at the touch X. With baseline 300 and d 200, the first branch
            // applies and y from 200 to 300 hits; with d 400 the range becomes 300 to 400.
            final float d = this.dragState.getYAt(x);
            // Hit when the touch lies between the curve and the zero line.
            touchPoint.isHit = ((d < bottom) ? (y >= d && y <= bottom) : (y >= bottom && y <= d));
            touchPoint.isWithinBounds = PointFactory.isWithinBounds(touchPoint.touchPoint, this.renderPassData);
        }
    }
}
