/*
 * Turns down, move and up touch events on a modifier surface into pressed, dragged and zoomed
 * calls, or their released counterparts, which subclasses implement. Each event runs
 * handleGesture: the last touch point is read into anchorPoint, hit-tested on the surface and
 * checked against the surface size, and only then passed to the event's callback together with the
 * hit result. An event rejected at any step ends the gesture through onGestureEnd, and so does
 * disabling the modifier.
 */
package unnamed;

import android.graphics.PointF;

public abstract class TouchGestureModifier extends ModifierBase2 {
    /**
     * Reused for every event; it starts as NaN and is overwritten by hitTest before any check
     * reads it.
     */
    public final PointF anchorPoint;
    /**
     * -1 until setTouchId is called; compared with the event through TouchUtils.matchesId.
     */
    public int touchId;

    public final TwoArgCallback<PointF, Boolean> tapCallback;
    public final TwoArgCallback<PointF, Boolean> dragCallback;
    public final TwoArgCallback<PointF, Boolean> zoomCallback;

    public final boolean handleGesture(TouchPointHandler pointInfo, TwoArgCallback<PointF, Boolean> callback) {
        // The surface, enabled and id checks come first, so hitTest, which throws without a
        // surface, never runs without one.
        boolean handled = getModifierSurface() != null && isEnabled() && TouchUtils.matchesId(pointInfo.lastEvent, touchId);

        if (handled) {
            // hitTest refills anchorPoint from the last touch and returns whether the surface's
            // hitTestXY accepts that point.
            boolean valid = hitTest(anchorPoint, pointInfo);
            handled = isWithinBounds(anchorPoint, valid);
            if (handled) {
                // The callback runs the pressed, dragged or zoomed handler when valid is true, and
                // the released one otherwise.
                callback.invoke(anchorPoint, valid);
            }
        }

        if (!handled) {
            // Any rejection, including a point off the surface, ends the gesture.
            onGestureEnd();
        }

        return handled;
    }

    public abstract void onDragReleased(PointF point);

    public abstract void onGestureEnd();

    public abstract void onPressed(PointF point);

    public abstract void onZoomReleased(PointF point);

    public abstract void onReleased(PointF point);

    public abstract void onDragged(PointF point);

    public abstract void onZoomed(PointF point);

    @Override
    public void updateEnabledState(boolean enabled) {
        super.updateEnabledState(enabled);
        // Disabling ends a running gesture; enabling adds nothing beyond the base call.
        if (!enabled) {
            onGestureEnd();
        }
    }

    public TouchGestureModifier() {
        anchorPoint = new PointF(Float.NaN, Float.NaN);
        touchId = -1;

        tapCallback = new TwoArgCallback<PointF, Boolean>() {
            @Override
            public void invoke(PointF point, Boolean hit) {
                // The Boolean is unboxed here; handleGesture always passes a primitive, so it is
                // never null.
                if (hit) {
                    onPressed(point);
                } else {
                    onReleased(point);
                }
            }
        };

        dragCallback = new TwoArgCallback<PointF, Boolean>() {
            @Override
            public void invoke(PointF point, Boolean hit) {
                if (hit) {
                    onDragged(point);
                } else {
                    onDragReleased(point);
                }
            }
        };

        zoomCallback = new TwoArgCallback<PointF, Boolean>() {
            @Override
            public void invoke(PointF point, Boolean hit) {
                if (hit) {
                    onZoomed(point);
                } else {
                    onZoomReleased(point);
                }
            }
        };
    }

    public boolean isWithinBounds(PointF point, boolean hitConfirmed) {
        boolean withinBounds;
        ModifierSurface surface = getModifierSurface();
        // x must lie within 0..layout width and both coordinates must be finite; y is
        // range-checked only when the hit is confirmed. Example: on a 300px-high surface, (50,
        // 500) without a hit still passes and reaches the released handler, while (-5, 10) fails
        // and ends the gesture.
        withinBounds = Checks.isFinite(point.x) && Checks.isFinite(point.y) && point.x >= 0.0f && point.x <= surface.getLayoutWidth();
        if (hitConfirmed) {
            withinBounds &= point.y >= 0.0f && point.y <= surface.getLayoutHeight();
        }
        return withinBounds;
    }

    public final void setTouchId(int value) {
        touchId = value;
    }

    public boolean hitTest(PointF outPoint, TouchPointHandler pointInfo) {
        ModifierSurface surface = getModifierSurface();
        if (surface == null) {
            throw new UnsupportedOperationException("ModifierSurface should be not null");
        }
        pointInfo.fillLastTouchPoint(outPoint, surface);
        return surface.hitTestXY(outPoint.x, outPoint.y);
    }

    @Override
    public boolean onDown(TouchPointHandler pointInfo) {
        // Down events go to tapCallback, move events to dragCallback and up events to
        // zoomCallback.
        return handleGesture(pointInfo, tapCallback);
    }

    @Override
    public boolean onMove(TouchPointHandler pointInfo) {
        return handleGesture(pointInfo, dragCallback);
    }

    @Override
    public boolean onUp(TouchPointHandler pointInfo) {
        return handleGesture(pointInfo, zoomCallback);
    }
}
