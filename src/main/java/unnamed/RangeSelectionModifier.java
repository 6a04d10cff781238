package unnamed;

import android.graphics.PointF;

import com.ixvevio.core.model.FloatValues;

/**
 * The series info of a line: a hit on the line puts the hit point on the segment under the touch,
 * between two data points, and takes its values there.
 */
public class RangeSelectionModifier extends RendererSeriesData<ChartRendererBase> {
    public final PointFactory.NearestSegment segmentHelper = new PointFactory.NearestSegment();

    public RangeSelectionModifier(ChartRendererBase renderer) {
        super(renderer);
    }

    @Override
    public void update(DrawBatch oldBatch) {
        super.update(oldBatch);
        final boolean newBatch = oldBatch.isHit;

        if (!newBatch) {
            return;
        }

        TypedLinkedMap renderableSeries1 = renderableSeries.getDataSeries();
        SelectableState s = Preconditions.castOrNull(renderableSeries.getRenderPassData(), SelectableState.class);

        if (oldBatch.isEmpty() || s == null) {
            return;
        }

        if (renderableSeries1 == null) {
            return;
        }

        // A step line takes the segment's start y; closed lines step over NaN points.
        final boolean isSelected = s.drawsStepLine;
        // The touch, in the series' own x/y frame (a swapped hit test exchanges them).
        final PointF downPoint = oldBatch.touchPoint;
        final float x = downPoint.x;
        final float y = downPoint.y;

        final FloatValues xValues = s.xCoordinates;
        final FloatValues yValues = s.yCoordinates;
        final int pointIndex = oldBatch.pointIndex;

        if (!segmentHelper.find(xValues, yValues, pointIndex, x, y, s.isSelected)) {
            return;
        }

        // On a step line the segment's start y is used. Otherwise y is interpolated at x. For
        // example, a start of (0,10) and an end of (10,30) at x=5 give 20.
        final float update = isSelected
                ? segmentHelper.start.y
                : PointFactory.interpolateY(x, segmentHelper.start.x, segmentHelper.start.y, segmentHelper.end.x, segmentHelper.end.y);

        if (s.isSwapped()) {
            //swap x and y
            point.set(update, x);
        } else {
            point.set(x, update);
        }

        final DataScale xCalculator = s.getXScale();
        final DataScale yCalculator = s.getYScale();
        // Pixel positions are converted to data values.
        final double x1 = xCalculator.getValueAt(x);
        final double y1 = yCalculator.getValueAt(update);
        xValue = x1;
        yValue = y1;
    }
}
