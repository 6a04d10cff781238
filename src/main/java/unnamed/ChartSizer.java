package unnamed;

public class ChartSizer extends StackLayoutHelper {
    @Override
    public void layout(int offsetX, int offsetY, int width, int height) {
        // Axes are stacked side by side, so the width argument is not used.
        StackLayoutHelper.layoutHorizontal(offsetX, offsetY, height, items);
    }

    @Override
    public void measure(int layoutWidth, int layoutHeight, LayoutMargins desc) {
        // Axis margin widths add up; e.g. sums of 10 and 14 need a width of 24.
        final int count = items.size();
        int widthNeeded = 0;
        for (int i = 0; i < count; i++) {
            Axis2 child = items.get(i);
            // Refresh the measurement before reading the margins.
            child.updateLayout();
            AxisSpace margins = child.getMargins();
            widthNeeded += sumMargins(margins);
        }
        // Never shrinks the width below what earlier passes recorded.
        desc.rightSize = Math.max(desc.rightSize, widthNeeded);
    }
}
