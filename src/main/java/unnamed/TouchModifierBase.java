/*
 * Runs one finger's drag as a small state machine on the dragging flag and forwards each stage to
 * config. onTouch(TouchPointHandler) reads the masked action and remaps the touch into touchPoint,
 * which is reused for every event. It then calls onDragStarted, onDragDelta, onDragEnded or
 * onDragCancelled, which pass the point to config's pointer calls or reset it. Attaching and
 * detaching also pass through config: last on attach, and before the superclass on detach.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;

/**
 * Base of the modifiers that follow one finger over the modifier surface: a touch going down on
 * the surface starts a drag, its moves carry it on, lifting ends it and a cancel drops it. Each
 * touch is mapped onto the modifier surface by onTouch(PointF, TouchPointHandler).
 */
public abstract class TouchModifierBase extends ChartModifierBase {
    public final ModifierConfig<?> config;
    /**
     * Callbacks get this same object every time, so keeping a position needs a copy.
     */
    public final PointF touchPoint = new PointF();
    public boolean dragging;

    public TouchModifierBase(ModifierConfig<?> config) {
        this.config = config;
    }

    @Override
    public void onAttached(AttachContext services) {
        // Superclass first, then onAttached(), attachParent, and config last, so config is
        // attached after the modifier's own hooks have run.
        super.onAttached(services);
        onAttached();
        attachParent(services);
        config.onAttachedTo(services);
    }

    /**
     * Called once the modifier is attached, before attachParent.
     */
    public void onAttached() {
    }

    /**
     * Called last on attaching, with the services the modifier is attached to.
     */
    public void attachParent(AttachContext parent) {
    }

    @Override
    public void onDetached() {
        // Cleared before config detaches, so a drag cut off by detaching does not carry on after a
        // reattach and gets no end or cancel callback.
        dragging = false;
        config.onDetach();
        super.onDetached();
    }

    @Override
    public void onTouch(TouchPointHandler args) {
        super.onTouch(args);
        // While disabled, or with no surface to map onto, the event passes through without
        // changing args.handled.
        if (!isEnabled() || getModifierSurface() == null) return;

        switch (args.lastEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only when the touch lands inside the surface; otherwise dragging
                // stays false, and this touch's later moves, lift and cancel are ignored.
                dragging = onTouch(touchPoint, args);
                if (dragging) onDragStarted(touchPoint);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return;
                // The containment result is ignored here, so a drag keeps following the finger
                // outside the surface.
                onTouch(touchPoint, args);
                onDragDelta(touchPoint);
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) return;
                // Cleared before the callback, so onDragEnded already sees the drag as over; the
                // cancel case below does the same.
                dragging = false;
                onTouch(touchPoint, args);
                onDragEnded(touchPoint);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return;
                dragging = false;
                onDragCancelled();
                break;
            // Other actions, such as a second pointer going down, leave handled as it is.
            default:
                return;
        }
        // Claims the event while a drag runs and when one just ended or was cancelled; a DOWN
        // outside the surface stays unclaimed for other handlers. |= never clears a claim made
        // earlier.
        args.handled |= dragging || args.lastEvent.getActionMasked() != MotionEvent.ACTION_DOWN;
    }

    /**
     * Maps the touch onto the modifier surface into point; true when the surface contains it.
     */
    public boolean onTouch(PointF point, TouchPointHandler touchInput) {
        return touchInput.fillLastTouchPoint(point, getModifierSurface());
    }

    /**
     * The drag callbacks hand the point on to the modifier's behaviour (its config).
     */
    public void onDragStarted(PointF point) {
        config.onPointerDown(point, true);
    }

    public void onDragDelta(PointF point) {
        config.onPointerMove(point, true);
    }

    public void onDragEnded(PointF point) {
        config.onPointerUp(point, true);
    }

    /**
     * The drag was taken away (ACTION_CANCEL): no end point, what it showed is dropped.
     */
    public void onDragCancelled() {
        config.reset();
    }

    /**
     * Turns a point in the coordinates of the view the touches come from into the surface's.
     */
    public final void translatePoint(PointF point, ModifierSurface surface) {
        // The point is changed in place, from the host view's coordinates to those of the
        // surface's view.
        CoordinateUtils.convertToLocal(getHostView(), point, surface.getView());
    }
}
