/*
 * Turns one-finger scrolls into pans of the X axes, the Y axes or both, as chosen by direction.
 * Each axis moves by the horizontal or the vertical distance according to its own orientation,
 * through PinchZoomGestureModifier.panBy.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Pans the axes of the surface as a finger drags across it.
 */
public class ZoomPanModifier extends GestureModifierBase {
    public AnnotationDirection direction = AnnotationDirection.XyDirection;

    public final void setDirection(AnnotationDirection direction) {
        this.direction = direction;
    }

    /**
     * A finger going down is not a pan yet, so the modifiers after this one still get it (a double
     * tap, for one).
     */
    @Override
    public boolean onDown(MotionEvent event) {
        return false;
    }

    /**
     * A second finger ends the pan, so a pinch is left to the pinch zoom.
     */
    @Override
    public boolean onScroll(MotionEvent startEvent, MotionEvent currentEvent, float distanceX, float distanceY) {
        if (currentEvent.getPointerCount() > 1) return false;

        // XyDirection pans both collections, XDirection only the X axes and YDirection only the Y
        // axes.
        if (direction != AnnotationDirection.YDirection) {
            pan(getXAxes(), distanceX, distanceY);
        }
        if (direction != AnnotationDirection.XDirection) {
            pan(getYAxes(), distanceX, distanceY);
        }
        return true;
    }

    public static void pan(AxisCollection axes, float distanceX, float distanceY) {
        if (axes == null) return;

        for (Axis2 axis : axes) {
            // Example: an X axis aligned to the right is vertical, so it pans by distanceY rather
            // than distanceX.
            PinchZoomGestureModifier.panBy(axis, axis.isHorizontal() ? distanceX : distanceY);
        }
    }
}
