package unnamed;

import android.view.MotionEvent;

/**
 * A double tap shows all the data again: every axis goes back to its maximum range.
 */
public class ZoomExtentsModifier extends GestureModifierBase {
    public boolean animated = true;
    public long animationDuration = 500;

    public final void setAnimated(boolean animated) {
        this.animated = animated;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        zoomExtents(getXAxes());
        zoomExtents(getYAxes());
        return true;
    }

    public final void zoomExtents(AxisCollection axes) {
        if (axes == null) return;

        for (Axis2 axis : axes) {
            final MutableSeries range = axis.getMaximumRange();
            if (range != null) {
                axis.animateVisibleRange(range, animated ? animationDuration : 0);
            }
        }
    }
}
