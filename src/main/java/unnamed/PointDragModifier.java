package unnamed;

import com.ixvevio.core.model.FloatValues;

public class PointDragModifier extends SeriesRendererBase<CurveRenderPassData>
{
    public final CubicCurve dragState;
    public final PointFactory.HitTestResult hitTestResult;

    public PointDragModifier() {
        super(CurveRenderPassData.class);
        this.dragState = new CubicCurve();
        this.hitTestResult = new PointFactory.HitTestResult();
    }

    @Override
    public void prepareDrag(final DrawBatch series) {
        // Both hit flags receive the same containment result.
        series.isHit = (series.isWithinHitRadius = PointFactory.containsPoint(series.point, this.stateMachine, this.opacityAnimator));
    }

    @Override
    public void handleDrag(final DrawBatch touchPoint) {
        final CurveRenderPassData renderableSeries = this.opacityAnimator;
        final float bottom = renderableSeries.zeroLineY;
        final float x = touchPoint.point.x;
        final float y = touchPoint.point.y;
        final FloatValues xValues = renderableSeries.xCoords;
        final FloatValues yValues = renderableSeries.yCoords;
        final int hitRadius = touchPoint.radius;
        // When no segment is hit, both flags keep their previous values.
        if (this.hitTestResult.hitTest(xValues, yValues, hitRadius, x, y, false)) {
            this.dragState.start.set(this.hitTestResult.startPoint);
            this.dragState.end.set(this.hitTestResult.endPoint);
            final int pointIndex = this.hitTestResult.index;
            // Control points are read at the hit segment's index, so the control arrays must cover
            // every index valid for the coordinate arrays.
            this.dragState.control1.set(((CurveRenderPassData)this.opacityAnimator).control1X.get(pointIndex), ((CurveRenderPassData)this.opacityAnimator).control1Y.get(pointIndex));
            this.dragState.control2.set(((CurveRenderPassData)this.opacityAnimator).control2X.get(pointIndex), ((CurveRenderPassData)this.opacityAnimator).control2Y.get(pointIndex));
            // d is the curve's y at the touch x. The range check below orders d and bottom, so it
            // works with the curve on either side of the zero line. For example, d = 40 and bottom
            // = 100 hit for y from 40 to 100.
            final float d = this.dragState.getY(x);
            // Hit when the touch lies between the curve and the zero line.
            touchPoint.isHit = ((d < bottom) ? (y >= d && y <= bottom) : (y >= bottom && y <= d));
            touchPoint.isWithinHitRadius = PointFactory.containsPoint(touchPoint.point, this.stateMachine, this.opacityAnimator);
        }
    }
}
