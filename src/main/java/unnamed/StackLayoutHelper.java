/*
 * Places axes one after another, each taking a slot of sumMargins of its margins and inset by its
 * left and right margins; each added axis is set to vertical orientation.
 */
package unnamed;

import android.widget.LinearLayout;

import java.util.List;

/**
 * A panel of vertical axes stacked side by side.
 */
public abstract class StackLayoutHelper extends AxisLayoutBase {
    @Override
    public void onItemAdded(Axis2 item) {
        super.onItemAdded(item);
        item.setOrientation(LinearLayout.VERTICAL);
    }

    public static int sumMargins(AxisSpace spec) {
        return getAxisSize(spec);
    }

    public static void layoutHorizontal(int currentWidth, final int top, final int bottom, List<Axis2> items) {
        for (Axis2 item : items) {
            final AxisSpace spec = item.getMargins();
            // The slot's far edge becomes the next start: start 0, slot 40, left 5 and right 3 lay
            // out 5 to 37, and the next axis starts at 40.
            final int i = currentWidth + sumMargins(spec);
            item.layout(currentWidth + spec.left, top, i - spec.right, bottom);
            currentWidth = i;
        }
    }

    public static void layoutVertical(int currentHeight, final int left, final int right, List<Axis2> items) {
        for (Axis2 item : items) {
            final AxisSpace spec = item.getMargins();
            // Steps backward, so each slot ends at currentHeight and the next axis ends where this
            // one began.
            final int i = currentHeight - sumMargins(spec);
            item.layout(i + spec.left, left, currentHeight - spec.right, right);
            currentHeight = i;
        }
    }
}
