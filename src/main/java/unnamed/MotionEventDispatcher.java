/*
 * Entry point a surface hands its touch and generic motion events to, reporting whether each was
 * consumed.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Takes the motion events of the surface it is attached to; each call returns whether the event
 * was handled.
 */
public interface MotionEventDispatcher {
    boolean dispatchTouch(MotionEvent event);

    boolean dispatchGenericMotion(MotionEvent event);
}
