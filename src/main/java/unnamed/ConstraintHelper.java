/*
 * A helper widget over an array of child widgets, of which only the first childCount entries are
 * read. On a constraint update it flags every non-null child for remeasurement, and containsAny
 * reports whether any of those children is in a given set.
 */
package unnamed;

import java.util.HashSet;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.solver.widgets.analyzer.BasicMeasure;

public class ConstraintHelper extends CompositeHelperWidget {
    public boolean dirty = false;

    public ConstraintHelper() {
        new BasicMeasure.Measure();
    }

    @Override
    public void updateConstraints(ConstraintWidgetContainer data) {
        this.updateWidgets();
    }

    public void updateWidgets() {
        for (int i = 0; i < this.childCount; ++i) {
            ConstraintWidget widget = this.children[i];
            // Empty slots within childCount are skipped.
            if (widget != null) {
                widget.setMeasureRequested(true);
            }
        }

    }

    public boolean containsAny(HashSet<ConstraintWidget> widgets) {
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
