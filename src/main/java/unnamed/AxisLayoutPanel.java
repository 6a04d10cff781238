/*
 * Holds the axes of one place in attach order. Subclasses measure and lay them out, and
 * onItemAdded runs once, when an axis first joins.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the eight places of AxisLayout (an axis side, inside or outside the viewport) with the
 * axes aligned there: it measures them into the layout's margins and lays them out in its rect.
 */
public abstract class AxisLayoutPanel {
    public final List<Axis2> items = new ArrayList<>();

    public final void attachAxis(Axis2 axis) {
        // Duplicates by equals are ignored, so onItemAdded never runs twice for one axis.
        if (!items.contains(axis)) {
            items.add(axis);
            onItemAdded(axis);
        }
    }

    public final void detachAxis(Axis2 axis) {
        // A no-op for an axis that is not in the list.
        items.remove(axis);
    }

    public void onItemAdded(Axis2 item) {
    }

    public abstract void measure(int width, int height, LayoutMargins margins);

    public abstract void layout(int left, int top, int right, int bottom);
}
