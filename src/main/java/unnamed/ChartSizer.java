package unnamed;

public class ChartSizer extends StackLayoutHelper {

    @Override
    public void layoutChildren(int offsetX, int offsetY, int width, int height) {
        // Axes are stacked side by side, so the width argument is not used.
        StackLayoutHelper.layoutHorizontal(offsetX, offsetY, height, children);
    }

    @Override
    public void measureChildren(int layoutWidth, int layoutHeight, MeasureResult desc) {
        // Axis margin widths add up, while top and bottom take the largest value; e.g. sums of 10
        // and 14 need a width of 24.
        final int count = children.size();
        int widthNeeded = 0;
        for (int i = 0; i < count; i++) {
            Axis2 child = children.get(i);
            // Refresh the measurement before reading the margins.
            child.updateMeasure();
            AxisSpace margins = child.getMargins();
            widthNeeded += sumMargins(margins);
            desc.maxTop = Math.max(desc.maxTop, margins.top);
            desc.maxBottom = Math.max(desc.maxBottom, margins.bottom);
        }
        // Never shrinks totalWidth below what earlier passes recorded.
        desc.totalWidth = Math.max(desc.totalWidth, widthNeeded);
    }
}
