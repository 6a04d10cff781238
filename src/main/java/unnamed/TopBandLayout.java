/*
 * layout passes left, top and right to AxisLayoutBase.layoutAxes and ignores bottom.
 */
package unnamed;

/**
 * The horizontal axes laid inside the viewport along its top edge, stacked downward.
 */
public class TopBandLayout extends AxisLayoutBase {
    @Override
    public void layout(int left, int top, int right, int bottom) {
        AxisLayoutBase.layoutAxes(left, top, right, items);
    }

    @Override
    public void measure(int width, int height, LayoutMargins margins) {
        // Only ever raises outerTopSize, so a larger value set by another layout survives.
        margins.outerTopSize = Math.max(margins.outerTopSize, measureAxes());
    }
}
