/*
 * A mutable record that AxisLayoutBase reads as size plus margins. clear zeroes every field, so a
 * reused instance starts empty.
 */
package unnamed;

/**
 * Space an axis needs: its thickness (size) and the margins reserved on each side.
 */
public final class AxisSpace {
    public int size;
    public int left;
    public int top;
    public int right;
    public int bottom;

    public void clear() {
        size = 0;
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
    }
}
