/*
 * Carries the new bounds of a layout request; they are set once in the constructor, but the Rect
 * stays mutable.
 */
package unnamed;

import android.graphics.Rect;

/**
 * A request to lay an element out again, with the bounds its parent gives it.
 */
public final class LayoutEvent {
    public final Rect bounds = new Rect();

    public LayoutEvent(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
    }
}
