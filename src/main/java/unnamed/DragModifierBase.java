package unnamed;

import android.graphics.PointF;

/**
 * Base functionality for modifiers which track
 * the pressed / dragging / released states
 */
public abstract class DragModifierBase extends TouchDispatcher
{
    /**
     * Starts as NaN and is reused for every event, so listeners get the same instance and must
     * copy it to keep it.
     */
    public final PointF touchPoint = new PointF(Float.NaN, Float.NaN);

    public final TwoArgCallback<PointF, Boolean> touchMoveListener = new TwoArgCallback<PointF, Boolean>()
    {
        @Override
        public void invoke(PointF point, Boolean isInnerPoint) {
            // Inner points go to the Begin callback and other points to the End callback.
            if (isInnerPoint)
                onMoveBegin(point);
            else
                onMoveEnd(point);
        }
    };

    public final TwoArgCallback<PointF, Boolean> touchDownListener = new TwoArgCallback<PointF, Boolean>()
    {
        @Override
        public void invoke(PointF point, Boolean isInnerPoint) {
            if (isInnerPoint)
                onPressBegin(point);
            else
                onPressEnd(point);
        }
    };

    public final TwoArgCallback<PointF, Boolean> touchUpListener = new TwoArgCallback<PointF, Boolean>()
    {
        @Override
        public void invoke(PointF p1, Boolean p2) {
            if (p2)
                onReleaseBegin(p1);
            else
                onReleaseEnd(p1);
        }
    };

    /** Fired when a touch action up occured */
    @Override
    public boolean onActionUp(TouchPointHandler e)
    {
        return dispatchTouch(e, touchUpListener);
    }

    @Override
    public boolean onActionDown(TouchPointHandler e)
    {
        return dispatchTouch(e, touchDownListener);
    }

    @Override
    public boolean onActionMove(TouchPointHandler e)
    {
        return dispatchTouch(e, touchMoveListener);
    }

    public final boolean dispatchTouch(TouchPointHandler e, TwoArgCallback<PointF, Boolean> listener)
    {
        // With no surface, or when detached, nothing is dispatched: onTouchUnhandled runs and
        // false is returned.
        boolean ok = getModifierSurface() != null && isAttached();
        if (ok)
        {
            // hitTestPoint fills touchPoint and tells whether it is an inner point
            boolean hasInnerPoint = hitTestPoint(touchPoint, e);
            // A point that fails the bounds check is reported unhandled, and the listener is not
            // invoked.
            ok = isWithinBounds(touchPoint, hasInnerPoint);

            if (ok)
                listener.invoke(touchPoint, hasInnerPoint);
        }

        if (!ok)
            onTouchUnhandled();

        return ok;
    }

    public abstract void onTouchUnhandled();

    public abstract void onMoveBegin(PointF point);

    public abstract void onMoveEnd(PointF point);

    public abstract void onPressBegin(PointF point);

    public abstract void onPressEnd(PointF point);

    public abstract void onReleaseBegin(PointF point);

    public abstract void onReleaseEnd(PointF point);

    /**
     * Check that the coordinate is within the bounds of the
     * current modifier surface
     * @param point a point that is under this modifier
     * @param innerPoint if {@code true}, the Y coordinate is checked as well
     */
    public boolean isWithinBounds(PointF point, boolean innerPoint) {
        Attachable modifierSurface = getModifierSurface();

        // Both coordinates must pass isRealNumber. X must lie within [0, width], edges included.
        boolean ok = Checks.isFinite(point.x) && Checks.isFinite(point.y)
                && point.x >= 0 && point.x <= modifierSurface.getWidth();

        // Y is bounded only for inner points. Other points may lie above or below the surface.
        if (innerPoint)
            ok &= point.y >= 0 && point.y <= modifierSurface.getHeight();

        return ok;
    }

    /**
     * Populates the given {@link PointF} with the X and Y coordinates of the
     * given {@link TouchPointHandler}.
     *
     * @param point populated with the X and Y coordinates of the touch event
     * @param ev the current motion event
     * @return whether the point is an inner point
     */
    public abstract boolean hitTestPoint(PointF point, TouchPointHandler ev);
}
