package unnamed;

import java.util.HashSet;

public class ConstraintHelper extends WidgetGroup2 {
    public boolean dirty = false;

    public ConstraintHelper() {
        new MeasureHelper.Params();
    }

    @Override
    public void onGestureUpdate(LayoutPassData data) {
        this.updateWidgets();
    }

    /**
     * Requests measurement for each non-null child among the first childCount slots.
     */
    public void updateWidgets() {
        for (int i = 0; i < this.childCount; ++i) {
            LayoutWidget widget = this.children[i];
            if (widget != null) {
                widget.setMeasureRequested(true);
            }
        }

    }

    /**
     * True as soon as any of the first childCount children is in the set.
     */
    public boolean containsAny(HashSet<LayoutWidget> widgets) {
        for (int i = 0; i < this.childCount; ++i) {
            if (widgets.contains(this.children[i])) {
                return true;
            }
        }

        return false;
    }

    public boolean isDirty() {
        return this.dirty;
    }

}
