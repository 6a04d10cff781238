/*
 * Static helper that tests which pointer a MotionEvent acts on.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Touch event helpers of the modifiers.
 */
public final class TouchUtils {
    /**
     * True when the pointer the event acts on has the given id; an id of -1 matches every
     * pointer.
     */
    public static boolean matchesId(MotionEvent event, int id) {
        // getActionIndex names the pointer that changed for a further finger's down or up and is 0
        // for other actions, so a move is matched on its first pointer only.
        return id == -1 || event.getPointerId(event.getActionIndex()) == id;
    }
}
