/*
 * An immutable value: the four paddings and the gravity are fixed at construction and kept as
 * given, with no check on sign or gravity value.
 */
package unnamed;

/**
 * Padding around an axis title, with the gravity that places the title in its room.
 */
public final class AxisPadding {
    public final int gravity;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public AxisPadding(int gravity, int left, int top, int right, int bottom) {
        this.gravity = gravity;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
