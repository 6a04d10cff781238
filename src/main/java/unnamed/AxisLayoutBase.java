/*
 * Horizontal stacking helpers for axis panels. measureAxes sums each axis's size and margins after
 * updating its layout. The static layout methods place the axes one after another, downward or
 * upward, in the order of items, and every added axis gets orientation 0.
 */
package unnamed;

import java.util.List;

/**
 * A panel of horizontal axes stacked one under another.
 */
public abstract class AxisLayoutBase extends AxisLayoutPanel {
    @Override
    public void onItemAdded(Axis2 item) {
        item.setOrientation(0);
    }

    /**
     * The room an axis takes across its stack: its own size and its title margins.
     */
    public static int getAxisSize(AxisSpace margins) {
        // Left and right margins count too. Example: size 40, top 4, bottom 6, and left and right
        // 0 give 50.
        return margins.size + margins.left + margins.top + margins.right + margins.bottom;
    }

    /**
     * Stacks downward from top; each axis leaves its title margins above and below it.
     */
    public static void layoutAxes(int left, int top, int right, List<Axis2> axes) {
        for (Axis2 axis : axes) {
            final AxisSpace margins = axis.getMargins();
            // Example: top 100, top margin 4, size 40 and bottom margin 6 put the axis at
            // 104..144, and the next one starts at 150.
            axis.layout(left, top + margins.top, right, top + margins.top + margins.size);
            top += getAxisSize(margins);
        }
    }

    /**
     * Stacks upward from bottom.
     */
    public static void layoutAxesUpward(int left, int bottom, int right, List<Axis2> axes) {
        for (Axis2 axis : axes) {
            final AxisSpace margins = axis.getMargins();
            // From bottom 500, the same margins give the axis 454..494, and the next bottom is
            // 450.
            axis.layout(left, bottom - margins.bottom - margins.size, right, bottom - margins.bottom);
            bottom -= getAxisSize(margins);
        }
    }

    /**
     * The stacked sizes of the axes, each measured first.
     */
    public final int measureAxes() {
        int stackedAxisSize = 0;
        for (int i = 0; i < items.size(); ++i) {
            Axis2 axis = items.get(i);
            // Updated first so that getMargins reflects the current layout; an empty panel returns
            // 0.
            axis.updateLayout();
            stackedAxisSize += getAxisSize(axis.getMargins());
        }
        return stackedAxisSize;
    }
}
