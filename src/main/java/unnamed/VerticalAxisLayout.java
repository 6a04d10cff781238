package unnamed;

public class VerticalAxisLayout extends AxisLayoutBase {
    @Override
    public void layout(int left, int top, int right, int bottom) {
        AxisLayoutBase.layoutAxesUpward(left, bottom, right, items);
    }

    /**
     * The top axes stand one over another: the height is at least the sum of all axes' margins.
     */
    @Override
    public void measure(int widthMeasureSpec, int heightMeasureSpec, LayoutMargins parentSize) {
        parentSize.topSize = Math.max(parentSize.topSize, measureAxes());
    }
}
