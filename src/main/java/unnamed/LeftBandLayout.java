/*
 * Measures the left band as the sum of its axes' margins, then lays the axes out side by side
 * using the shared horizontal stacking helper.
 */
package unnamed;

/**
 * The vertical axes laid inside the viewport along its left edge, side by side from the edge
 * inward.
 */
public class LeftBandLayout extends StackLayoutHelper {
    @Override
    public void layout(int left, int top, int right, int bottom) {
        StackLayoutHelper.layoutHorizontal(left, top, bottom, items);
    }

    @Override
    public void measure(int width, int height, LayoutMargins margins) {
        int size = 0;
        for (int i = 0, count = items.size(); i < count; i++) {
            Axis2 axis = items.get(i);
            // The axis updates its layout before its margins are read, so the sum uses current
            // sizes.
            axis.updateLayout();
            size += sumMargins(axis.getMargins());
        }
        // Max keeps a larger outerLeftSize already written in this pass.
        margins.outerLeftSize = Math.max(margins.outerLeftSize, size);
    }
}
