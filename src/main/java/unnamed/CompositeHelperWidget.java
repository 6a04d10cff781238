/*
 * Acts as a solver helper that holds a growable list of constraint widgets and passes them to the
 * grouping analysis. add appends children and removeAllIds empties the list, and collectDependents
 * and findGroupId read only the current children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.solver.widgets.Helper;
import androidx.constraintlayout.solver.widgets.analyzer.Grouping;
import androidx.constraintlayout.solver.widgets.analyzer.WidgetGroup;

/**
 * Collects widgets between add and removeAllIds. Only the first childCount slots of
 * children are valid.
 */
public class CompositeHelperWidget extends ConstraintWidget implements Helper
{
    public ConstraintWidget[] children;
    public int childCount;
    
    /**
     * Every child goes into the group before any dependent search starts, so the group already
     * holds all children when findDependents runs for the first one.
     */
    public void collectDependents(final ArrayList<WidgetGroup> list, final int orientation, final WidgetGroup containerItemBehaviour) {
        for (int i = 0; i < this.childCount; ++i) {
            final ConstraintWidget widget = this.children[i];
            containerItemBehaviour.add(widget);
        }
        for (int j = 0; j < this.childCount; ++j) {
            Grouping.findDependents(this.children[j], orientation, list, containerItemBehaviour);
        }
    }
    
    public CompositeHelperWidget() {
        // Capacity starts at four. add doubles it when needed, and removeAllIds keeps it.
        this.children = new ConstraintWidget[4];
        this.childCount = 0;
    }
    
    @Override
    public void add(final ConstraintWidget widget) {
        // Self and null are dropped silently. Duplicates are not checked, so the same widget can
        // fill two slots.
        if (widget == this) {
            return;
        }
        if (widget == null) {
            return;
        }
        final int n = this.childCount + 1;
        final ConstraintWidget[] children = this.children;
        // With four slots full, childCount is 4 and n is 5, so the array is copied into eight
        // slots, keeping the old entries, before the write at index 4.
        if (n > children.length) {
            this.children = Arrays.copyOf(children, children.length * 2);
        }
        this.children[this.childCount] = widget;
        ++this.childCount;
    }
    
    @Override
    public void removeAllIds() {
        this.childCount = 0;
        // Nulling every slot releases the removed widgets while the array keeps its length.
        Arrays.fill(this.children, null);
    }
    
    @Override
    public void updateConstraints(final ConstraintWidgetContainer container) {
    }
    
    // Returns the first assigned group id of the children for the orientation (0 horizontal, 1 vertical), or -1.
    public int findGroupId(final int orientation) {
        for (int i = 0; i < this.childCount; ++i) {
            final ConstraintWidget widget = this.children[i];
            // An orientation other than 0 or 1 matches neither branch and yields -1. Children
            // whose group is -1 are skipped.
            if (orientation == 0) {
                final int horizontalGroup = widget.horizontalGroup;
                if (horizontalGroup != -1) {
                    return horizontalGroup;
                }
            }
            if (orientation == 1) {
                final int verticalGroup = widget.verticalGroup;
                if (verticalGroup != -1) {
                    return verticalGroup;
                }
            }
        }
        return -1;
    }
}
