package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Collects widgets between onGestureBegin and onGestureEnd. Only the first childCount slots of
 * children are valid.
 */
public class CompositeHelperWidget extends LayoutWidget implements WidgetHelper
{
    public LayoutWidget[] children;
    public int childCount;
    
    /**
     * All children join the cluster before dependents are gathered for any of them.
     */
    public void collectDependents(final ArrayList<WidgetCluster> list, final int orientation, final WidgetCluster containerItemBehaviour) {
        for (int i = 0; i < this.childCount; ++i) {
            final LayoutWidget widget = this.children[i];
            containerItemBehaviour.addWidget(widget);
        }
        for (int j = 0; j < this.childCount; ++j) {
            GroupBuilder.gatherDependents(this.children[j], orientation, list, containerItemBehaviour);
        }
    }
    
    public CompositeHelperWidget() {
        this.children = new LayoutWidget[4];
        this.childCount = 0;
    }
    
    @Override
    public void onGestureBegin(final LayoutWidget widget) {
        // Self and null are ignored. Duplicates are not checked, so a widget can be stored twice.
        if (widget == this) {
            return;
        }
        if (widget == null) {
            return;
        }
        final int n = this.childCount + 1;
        final LayoutWidget[] children = this.children;
        // Capacity doubles when full: the fifth widget grows 4 slots to 8.
        if (n > children.length) {
            this.children = Arrays.copyOf(children, children.length * 2);
        }
        this.children[this.childCount] = widget;
        ++this.childCount;
    }
    
    @Override
    public void onGestureEnd() {
        this.childCount = 0;
        // Capacity is kept, but slots are nulled so no widget stays referenced.
        Arrays.fill(this.children, null);
    }
    
    @Override
    public void onGestureUpdate(final WidgetContainer container) {
    }
    
    // Returns the first assigned group id of the children for the orientation (0 horizontal, 1 vertical), or -1.
    public int findGroupId(final int orientation) {
        for (int i = 0; i < this.childCount; ++i) {
            final LayoutWidget widget = this.children[i];
            // Orientation values other than 0 and 1 match neither branch and give -1.
            if (orientation == 0) {
                final int horizontalGroupId = widget.horizontalGroupId;
                if (horizontalGroupId != -1) {
                    return horizontalGroupId;
                }
            }
            if (orientation == 1) {
                final int verticalGroupId = widget.verticalGroupId;
                if (verticalGroupId != -1) {
                    return verticalGroupId;
                }
            }
        }
        return -1;
    }
}
