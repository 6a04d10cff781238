package unnamed;

public class HorizontalAxisLayout extends StackLayoutHelper {
    @Override
    public void layout(int left, int top, int right, int bottom) {
        StackLayoutHelper.layoutVertical(right, top, bottom, items);
    }

    /**
     * The left axes stand side by side, so their widths (with their margins) add up.
     */
    @Override
    public void measure(int widthMeasureSpec, int heightMeasureSpec, LayoutMargins parentSize) {
        int width = 0;
        for(int i = 0, count = items.size(); i < count; i++) {
            Axis2 axis = items.get(i);
            axis.updateLayout();
            AxisSpace desiredSize = axis.getMargins();
            width += StackLayoutHelper.sumMargins(desiredSize);
        }
        parentSize.leftSize = Math.max(parentSize.leftSize, width);
    }
}
