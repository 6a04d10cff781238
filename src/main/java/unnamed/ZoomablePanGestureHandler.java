/*
 * Lets a drag on an axis either scale or pan it. onDown hit-tests the touch against each
 * selectable axis's hit rect, widened to a minimum size, and records the axis and which half of
 * the rect was touched; onScroll applies scale or pan to that axis with its updates suspended;
 * touch up or cancel clears the selection. When the touch belongs to another view, the hit test
 * runs on the handler found for it. Subclasses supply the axes and the pan and scale math.
 */
package unnamed;

import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.Objects;

public abstract class ZoomablePanGestureHandler extends GestureModifierBase {

    /**
     * Scale is the default; onScroll reads this on each event to choose scale or pan.
     */
    public InteractionMode mode = InteractionMode.Scale;
    /**
     * Minimum thickness of an axis hit area, in hitRect units; 0 keeps rects as reported.
     */
    public float minHitSize = 0;

    public Axis2 selectedAxis;
    /**
     * Set together with selectedAxis on a hit and passed to every pan or scale call.
     */
    public boolean isInLowerHalf;

    /**
     * Reused for every axis in hitTest, so it holds only the last tested axis's rect.
     */
    public final RectF hitRect = new RectF();

    //<editor-fold desc="Events">

    @Override
    public void onTouchCancel(MotionEvent event) {
        super.onTouchCancel(event);
        // With no axis, later scroll events return false until the next successful hit.
        selectedAxis = null;
    }

    @Override
    public void onTouchUp(MotionEvent event) {
        super.onTouchUp(event);
        selectedAxis = null;
    }

//</editor-fold>

    public final boolean hitTest(float x, float y) {

        boolean hit = false;

        for (Axis2 series : getAxes()) {
            // Only a selectable axis can be selected by the drag.
            if (!SeriesPredicates.selectablePredicate.test(series)) continue;
            series.getHitRect(hitRect, getTouchView());
            boolean isVerticalAxis = !series.isHorizontal();

            // widen the hit area across the axis to at least minHitSize
            if (!isVerticalAxis && hitRect.height() < minHitSize) {
                // Centres the widened rect on the old one; e.g. height 10 with minHitSize 30 moves
                // top up by 10 and puts bottom 30 below it.
                hitRect.top -= (minHitSize - hitRect.height()) / 2;
                hitRect.bottom = hitRect.top + minHitSize;
            }

            // Vertical axes widen horizontally in the same way.
            if (isVerticalAxis && hitRect.width() < minHitSize) {
                hitRect.left -= (minHitSize - hitRect.width()) / 2;
                hitRect.right = hitRect.left + minHitSize;
            }

            // The first hit wins, so getAxes order decides between overlapping axes. With no
            // hit, selectedAxis keeps its old value.
            if ((hit = hitRect.contains(x, y))) {
                selectedAxis = series;
                isInLowerHalf = isInLowerHalfOfRect(x, y, hitRect, isVerticalAxis);
                break;
            }
        }

        return hit;
    }

    public abstract Iterable<Axis2> getAxes();

    public abstract void applyPan(float deltaX, float deltaY, boolean isInLowerHalf, Axis2 axis);

    public abstract void applyScale(MutableSeries seriesModel, float deltaX, float deltaY, boolean isInLowerHalf, Axis2 axis);

    /**
     * Tests the point against a diagonal of the rect, from top-left to bottom-centre for a
     * vertical axis or to right-middle for a horizontal one, and negates sideOfLine's result.
     */
    public boolean isInLowerHalfOfRect(float x, float y, RectF rectf, boolean isVertical) {
        if (isVertical) {
            float startX = rectf.left;
            float startY = rectf.top;
            float endX = rectf.width() / 2 + rectf.left;
            float endY = rectf.bottom;

            return !GeometryUtils.sideOfLine(x, y, startX, startY, endX, endY);
        } else {
            float startX = rectf.left;
            float startY = rectf.top;
            float endX = rectf.right;
            float endY = rectf.height() / 2 + rectf.top;

            return !GeometryUtils.sideOfLine(x, y, startX, startY, endX, endY);
        }
    }

    public void scale(float deltaX, float deltaY, boolean isInLowerHalf, Axis2 axis) {
        // Scales the axis's visible range through the subclass's applyScale.
        applyScale(axis.getVisibleRange(), deltaX, deltaY, isInLowerHalf, axis);
    }

    public final void setMode(InteractionMode mode) {
        // Setting the current mode again does nothing.
        if (Objects.equals(this.mode, mode)) return;

        this.mode = mode;
    }

    public enum InteractionMode {Scale, Pan}

    @Override
    public boolean onDown(MotionEvent event) {

        TouchPointHandler touchPoint = getCurrentEvent();

        // Whether the last event hit this handler's touch view decides which handler tests the
        // point.
        boolean isOwnTouch = touchPoint.hitTestLastEvent(getTouchView());
        float x = event.getX();
        float y = event.getY();

        // when the touch does not belong to this view, hit-test through the handler that owns it
        ZoomablePanGestureHandler handler = isOwnTouch ? this : TouchHandlers.findHandler(this, touchPoint.touchHelper);

        // A missing handler counts as a miss.
        boolean hit = handler != null && handler.hitTest(x, y);

        if (!isOwnTouch && hit) {
            // The other handler's hitTest set its own fields, so its half flag is copied here.
            isInLowerHalf = handler.isInLowerHalf;
            // A hit found through another handler selects this handler's first series, so
            // getAxes must not be empty here or next() throws NoSuchElementException.
            selectedAxis = getAxes().iterator().next();
        }

        return hit;
    }

    @Override
    public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY) {

        // No axis was selected on touch down, so the scroll is left unconsumed.
        if (selectedAxis == null) return false;

        // Updates stay suspended for the whole change and are released in finally even if scale or
        // pan throws.
        UpdateSuspender suspender = selectedAxis.suspendUpdates();
        try {
            if (mode == InteractionMode.Scale) {
                scale(distanceX, distanceY, isInLowerHalf, selectedAxis);
            } else {
                applyPan(distanceX, distanceY, isInLowerHalf, selectedAxis);
            }
        } finally {
            suspender.dispose();
        }

        // Every scroll with a selected axis is consumed.
        return true;
    }
}
