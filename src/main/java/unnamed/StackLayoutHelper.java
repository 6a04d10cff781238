package unnamed;

import android.widget.LinearLayout;

import java.util.List;

public abstract class StackLayoutHelper extends AxisLayoutBase {
    @Override
    public void onItemAdded(Axis2 item) {
        super.onItemAdded(item);
        item.setOrientation(LinearLayout.VERTICAL);
    }

    public static int sumMargins(AxisLayoutSpec spec) {
        // Gives the total extent along the stacking direction. For example, 40 + 4 + 6 = 50.
        return spec.axisSize + spec.startMargin + spec.endMargin;
    }

    public static void layoutHorizontal(int currentWidth, final int top, final int bottom, List<Axis2> items) {
        for (Axis2 item : items) {
            final AxisLayoutSpec spec = item.getLayoutSpec();
            final int i = currentWidth + sumMargins(spec);
            // Starting at 0 with that spec, the item spans 4 to 44 and the next item starts at 50.
            item.layoutArea(currentWidth + spec.startMargin, top, i - spec.endMargin, bottom);
            currentWidth = i;
        }
    }

    public static void layoutVertical(int currentHeight, final int left, final int right, List<Axis2> items) {
        for (Axis2 item : items) {
            final AxisLayoutSpec spec = item.getLayoutSpec();
            final int i = currentHeight - sumMargins(spec);
            // Stacks backwards from currentHeight. Starting at 100, the item spans 54 to 94 and
            // the next item ends at 50. The stacked coordinate is in the first and third
            // arguments.
            item.layoutArea(i + spec.startMargin, left, currentHeight - spec.endMargin, right);
            currentHeight = i;
        }
    }
}
