/*
 * Handles ScaleGestureDetector callbacks. A gesture starts only while a modifier surface is
 * attached. Each scale step stores the focus point, turns the change in finger span along x and y
 * into two factors, and zooms the X axes, the Y axes or both around the focus, depending on
 * direction. Every horizontal axis takes the x factor and every vertical axis the y factor,
 * whichever collection it comes from. The static zoomAround and panBy apply new visible ranges
 * through animateVisibleRange with a zero duration.
 */
package unnamed;

import android.graphics.PointF;
import android.view.ScaleGestureDetector;

/**
 * Zooms the axes of the surface by a two-finger pinch, around the point between the fingers.
 */
public class PinchZoomGestureModifier extends PinchZoomModifier {
    /**
     * XDirection zooms only the X axes, YDirection only the Y axes, and any other value zooms
     * both.
     */
    public AnnotationDirection direction = AnnotationDirection.XyDirection;
    public final PointF focusPoint = new PointF();

    public final void setDirection(AnnotationDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return getModifierSurface() != null;
    }

    /**
     * Spreading the fingers by a factor zooms in by it in that direction; a span too small to tell
     * leaves that direction as it is.
     */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        final ModifierSurface surface = getModifierSurface();
        if (surface == null) return false;

        // focusPoint is read by zoom, so it must be set before either zoom call below.
        focusPoint.set(detector.getFocusX(), detector.getFocusY());
        surface.hitTestPoint(focusPoint, getTouchView());

        final float scaleX = spanRatio(detector.getCurrentSpanX(), detector.getPreviousSpanX());
        final float scaleY = spanRatio(detector.getCurrentSpanY(), detector.getPreviousSpanY());

        if (direction != AnnotationDirection.YDirection) {
            zoom(getXAxes(), scaleX, scaleY);
        }
        if (direction != AnnotationDirection.XDirection) {
            zoom(getYAxes(), scaleX, scaleY);
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    public final void zoom(AxisCollection axes, float scaleX, float scaleY) {
        // A surface with no axes of that kind is skipped.
        if (axes == null) return;

        for (Axis2 axis : axes) {
            if (axis.isHorizontal()) {
                zoomAround(axis, focusPoint.x, scaleX);
            } else {
                zoomAround(axis, focusPoint.y, scaleY);
            }
        }
    }

    public static float spanRatio(float current, float previous) {
        // Both spans must exceed one pixel: 200 over 100 gives 2, while a previous span of 0.5
        // gives 1, and zoomAround leaves the axis unchanged for 1.
        return previous > 1f && current > 1f ? current / previous : 1f;
    }

    /**
     * Narrows (scale above 1) or widens the visible range of the axis by the scale, keeping the
     * value at the pixel where it is.
     */
    public static void zoomAround(Axis2 axis, float pixel, double scale) {
        final DataScale dataScale = axis.getDataScale();
        // Skips a missing scale, a factor of exactly 1 and any factor not above zero, NaN
        // included, since !(scale > 0) is true for NaN.
        if (dataScale == null || scale == 1d || !(scale > 0)) return;

        // Works on a copy of the visible range and hands the whole copy back to the axis.
        final MutableSeries range = TypeFactories.copyValue(axis.getVisibleRange());
        final double min = range.getMinAsDouble();
        final double max = range.getMaxAsDouble();
        final double focus = dataScale.getValueAt(pixel);

        // The focus value keeps its place: range 0 to 100, focus 40 and scale 2 give 20 to 70,
        // half as wide, with 40 still at 40% of the way across.
        range.setMinMaxDouble(focus - (focus - min) / scale, focus + (max - focus) / scale);
        axis.animateVisibleRange(range, 0);
    }

    /**
     * Moves the visible range of the axis by the pixels given, as a drag by that distance in the
     * other direction shows.
     */
    public static void panBy(Axis2 axis, float pixels) {
        final DataScale dataScale = axis.getDataScale();
        // A zero move or a missing scale leaves the axis alone.
        if (dataScale == null || pixels == 0) return;

        final MutableSeries range = TypeFactories.copyValue(axis.getVisibleRange());
        // delta is the data span of the given pixels, measured from pixel 0; both ends move by it,
        // so the width is kept, e.g. if pixel 50 maps 10 above pixel 0, a range of 0 to 100
        // becomes 10 to 110.
        final double delta = dataScale.getValueAt(pixels) - dataScale.getValueAt(0);

        range.setMinMaxDouble(range.getMinAsDouble() + delta, range.getMaxAsDouble() + delta);
        axis.animateVisibleRange(range, 0);
    }
}
