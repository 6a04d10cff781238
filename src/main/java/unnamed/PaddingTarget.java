/*
 * Contract with one setter taking the horizontal padding, then the vertical padding.
 */
package unnamed;

/**
 * Takes a padding in pixels: the same on the left and right, and the same on the top and bottom.
 */
public interface PaddingTarget {
    void setPadding(int leftRightPadding, int topBottomPadding);
}
