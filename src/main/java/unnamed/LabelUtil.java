package unnamed;

public class LabelUtil {

    public static boolean shouldShowLabels(AxisLabelMode axisLabelMode, IntegerRange visibleRange, int labelHeight) {
        // The range is inclusive: 0..99 counts 100. With labelHeight 20, labels need more than 80.
        int gridCount = visibleRange.getMax() - visibleRange.getMin() + 1;
        return axisLabelMode != AxisLabelMode.None && gridCount > 4 * labelHeight;
    }
}
