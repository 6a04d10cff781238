/*
 * Lays horizontal axes along the viewport's bottom edge, stacking upward from it; measure only
 * ever grows the outer bottom margin to what measureAxes reports and never shrinks it.
 */
package unnamed;

/**
 * The horizontal axes laid inside the viewport along its bottom edge, stacked upward.
 */
public class BottomBandLayout extends AxisLayoutBase {
    @Override
    public void layout(int left, int top, int right, int bottom) {
        AxisLayoutBase.layoutAxesUpward(left, bottom, right, items);
    }

    @Override
    public void measure(int width, int height, LayoutMargins margins) {
        margins.outerBottomSize = Math.max(margins.outerBottomSize, measureAxes());
    }
}
