/*
 * Turns drag gestures into scale and pan changes on axes, reading the vertical delta for vertical
 * axes and the horizontal delta otherwise. Scaling moves the range's max or min through the axis's
 * line painter, then clips the range to the axis's visible range limit when one is set. Panning
 * scrolls the axis with no clipping.
 */
package unnamed;

import android.graphics.RectF;

public class AxisDragHelper extends ZoomablePanGestureHandler {
    @Override
    public void applyScale(MutableSeries range, float xDelta, float yDelta, boolean fromEnd, Axis2 axis) {
        AxisLinePainter painter = axis.getAxisLinePainter();
        // Vertical axes take the vertical drag distance, so from here on xDelta holds whichever
        // delta matches the axis direction.
        if (!axis.isHorizontal()) {
            xDelta = yDelta;
        }
        if (fromEnd) {
            painter.scaleMax(range, xDelta);
        } else {
            painter.scaleMin(range, xDelta);
        }
        // Clipping comes after scaling, so a scale that overshoots the limit is pulled back using
        // the limit's mode; with no limit the scaled range stands.
        MutableSeries rangeLimit = axis.getVisibleRangeLimit();
        if (rangeLimit != null) {
            syncRanges(range, rangeLimit, axis.getVisibleRangeLimitMode());
        }
    }

    public static <T extends Comparable<T>> void syncRanges(MutableSeries<T> axis, MutableSeries<T> secondaryAxis, com.ixvevio.data.model.MinMaxMode mode) {
        axis.clipTo(secondaryAxis, mode);
    }

    @Override
    public Iterable<Axis2> getAxes() {
        return getYAxes();
    }

    @Override
    public boolean isInLowerHalfOfRect(float x, float y, RectF boundingRect, boolean isHorizontal) {
        // Negates the base result, so a point the base handler places in the lower half counts as
        // not lower here, and the reverse.
        return !super.isInLowerHalfOfRect(x, y, boundingRect, isHorizontal);
    }

    @Override
    public void applyPan(float xDelta, float yDelta, boolean fromEnd, Axis2 axis) {
        axis.scroll(!axis.isHorizontal() ? yDelta : xDelta, ClipMode.None);
    }
}
