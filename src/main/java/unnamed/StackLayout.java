package unnamed;

public class StackLayout extends StackLayoutHelper {
    @Override
    public void layout(int l, int t, int r, int b) {
        // Only r, t and b are passed. l is not used.
        StackLayoutHelper.layoutVertical(r, t, b, items);
    }

    @Override
    public void measure(int widthMeasureSpec, int heightMeasureSpec, LayoutMargins desiredSize) {
        // Children stand side by side from the right edge inward, so their widths add. The
        // desired size only grows from its incoming value.
        int allItemsWidth = 0;
        for (int i = 0, n = items.size(); i < n; i++) {
            Axis2 child = items.get(i);
            // Measured before reading getMargins, so the size is current.
            child.updateLayout();
            AxisSpace padding = child.getMargins();
            allItemsWidth += StackLayoutHelper.sumMargins(padding);
        }
        desiredSize.outerRightSize = Math.max(desiredSize.outerRightSize, allItemsWidth);
    }
}
