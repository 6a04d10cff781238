package unnamed;

import android.graphics.PointF;

import com.ixvevio.core.model.FloatValues;

public class RangeSelectionModifier extends RendererModifierBase<ChartRendererBase> {
    public final PointFactory.SegmentFinder segmentHelper = new PointFactory.SegmentFinder();

    public RangeSelectionModifier(ChartRendererBase renderer) {
        super(renderer);
    }

    @Override
    public void onDragChanged(DrawBatch oldBatch, boolean newBatch) {
        super.onDragChanged(oldBatch, newBatch);

        if (!newBatch) {
            return;
        }

        // A null data series passes the cast. Any type other than LinkedSeriesData throws
        // ClassCastException.
        TypedLinkedMap renderableSeries1 = (LinkedSeriesData) renderer.getDataSeries();
        SelectableState s = TypeUtil.asOrNull(renderer.getRenderState(), SelectableState.class);

        if (oldBatch.isEmpty() || s == null) {
            return;
        }

        if (renderableSeries1 == null) {
            return;
        }

        final boolean isSelected = s.isSelected;
        final PointF downPoint = oldBatch.point;
        final float x = downPoint.x;
        final float y = downPoint.y;

        final FloatValues xValues = s.xValues;
        final FloatValues yValues = s.yValues;
        final int pointIndex = oldBatch.pointIndex;

        if (!segmentHelper.findSegment(xValues, yValues, pointIndex, x, y, s.isHighlighted)) {
            return;
        }

        // When selected, the segment's start y is used. Otherwise y is interpolated at x. For
        // example, a start of (0,10) and an end of (10,30) at x=5 give 20.
        final float update = isSelected
                ? segmentHelper.start.y
                : PointFactory.interpolateY(x, segmentHelper.start.x, segmentHelper.start.y, segmentHelper.end.x, segmentHelper.end.y);

        if (s.isVertical()) {
            //swap x and y
            hitPoint.set(update, x);
        } else {
            hitPoint.set(x, update);
        }

        final DataScale xCalculator = s.getXCalculator();
        final DataScale yCalculator = s.getYCalculator();
        // Pixel positions are converted to data values first, then to the series' own x and y
        // types.
        final double x1 = xCalculator.getValueAt(x);
        final double y1 = yCalculator.getValueAt(update);
        xValue = (Comparable) renderableSeries1.getXIndex().fromDouble(x1);
        yValue = (Comparable) renderableSeries1.getYIndex().fromDouble(y1);
    }
}
