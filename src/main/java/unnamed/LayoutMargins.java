/*
 * An accumulator the band layouts write into while measuring. The measure code keeps the largest
 * value for each side with Math.max, so values from an earlier pass stay unless clear runs first.
 */
package unnamed;

/**
 * The room the axis panels of AxisLayout take: inner panels around the viewport, outer bands
 * inside it.
 */
public final class LayoutMargins {
    public int leftSize;
    public int rightSize;
    public int topSize;
    public int bottomSize;
    public int outerLeftSize;
    public int outerRightSize;
    public int outerTopSize;
    public int outerBottomSize;

    /**
     * Resets all eight sides to zero before a new measure pass.
     */
    public void clear() {
        leftSize = 0;
        rightSize = 0;
        topSize = 0;
        bottomSize = 0;
        outerLeftSize = 0;
        outerRightSize = 0;
        outerTopSize = 0;
        outerBottomSize = 0;
    }
}
