/*
 * Groups constraint widgets along one orientation so they can be solved and measured together.
 * Each group takes a fresh id from a static counter. resolveAnchors copies a group's widgets into
 * the group that anchorGroupId names and stamps that id on each widget, and it drops groups left
 * empty. measure loads the parent container and each widget into a LinearSystem, applies chains
 * for the orientation, minimizes, and returns the solved extent.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.widgets.Chain;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

public class LayoutWidgetGroup {
    /**
     * Static counter shared by every group; each constructor takes its current value and then
     * increments it, so the first group gets 0.
     */
    public static int nextId;
    public int groupId = -1;
    public int orientation = 0;
    /**
     * -1 means no anchor group, and in that case resolveAnchors links nothing.
     */
    public int anchorGroupId = -1;
    public ArrayList<ConstraintWidget> widgets = new ArrayList<>();
    public ArrayList<WidgetMeasure> measuredWidgets = null;

    public LayoutWidgetGroup(int orientation) {
        this.groupId = nextId++;
        this.orientation = orientation;
    }

    public boolean addWidget(ConstraintWidget widget) {
        // contains scans the list and compares by equality; a duplicate is rejected and reported
        // as false.
        if (widgets.contains(widget)) {
            return false;
        }

        widgets.add(widget);
        return true;
    }

    public int getId() {
        return groupId;
    }

    public int getOrientation() {
        return orientation;
    }

    public final String getOrientationName() {
        return orientation == 0 ? "Horizontal"
                : orientation == 1 ? "Vertical" : orientation == 2 ? "Both" : "Unknown";
    }

    public void resolveAnchors(ArrayList<LayoutWidgetGroup> groups) {
        int sz = widgets.size();
        if (anchorGroupId != -1 && sz > 0) {
            for (int i = 0; i < groups.size(); i++) {
                LayoutWidgetGroup g = groups.get(i);
                if (anchorGroupId == g.groupId) {
                    linkToGroup(orientation, g);
                }
            }
        }
        // A group with no widgets removes itself from the caller's list, whether or not it has an
        // anchor.
        if (sz == 0) {
            groups.remove(this);
        }
    }

    @Override
    public String toString() {
        // Example: vertical group 3 holding widgets a and b prints "Vertical [3] < a b >".
        String r = getOrientationName() + " [" + groupId + "] <";
        for (ConstraintWidget w : widgets) {
            r += " " + w.getDebugName();
        }
        return r + " >";
    }

    public int measure(LinearSystem container, int orientation) {
        // An empty group measures 0 and never reaches the solver, because measureWidgets reads the
        // first widget.
        if (widgets.size() == 0) {
            return 0;
        }
        return measureWidgets(container, widgets, orientation);
    }

    // Moves all widgets into the given group and records it as the anchor group
    public void linkToGroup(int orientation, LayoutWidgetGroup g) {
        for (ConstraintWidget widget : widgets) {
            // addWidget skips widgets that g already holds, but each widget's group id is set
            // either way; any nonzero orientation writes the vertical group.
            g.addWidget(widget);
            int groupId = g.getId();
            if (orientation == 0) {
                widget.horizontalGroup = groupId;
            } else {
                widget.verticalGroup = groupId;
            }
        }
        this.anchorGroupId = g.groupId;
    }

    public void setResolved(boolean measured) {
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    // Solves the widgets inside their parent container and returns the container's extent
    // along the given orientation (0 = horizontal, otherwise vertical)
    public final int measureWidgets(LinearSystem container, ArrayList<ConstraintWidget> widgets, int orientation) {
        // widgets must not be empty, and the first widget's parent must be a ConstraintWidgetContainer.
        ConstraintWidget first = widgets.get(0);
        ConstraintWidgetContainer containerTable = (ConstraintWidgetContainer) first.getParent();
        container.reset();

        containerTable.addToSolver(container, false);
        for (int i = 0; i < widgets.size(); i++) {
            final ConstraintWidget widget = widgets.get(i);
            widget.addToSolver(container, false);
        }

        // Chains are applied only in the direction being measured, and only when the container has
        // chains in that direction.
        if (orientation == 0) {
            if (containerTable.mHorizontalChainsSize > 0) {
                Chain.applyChainConstraints(containerTable, container, widgets, 0);
            }
        }
        if (orientation == 1) {
            if (containerTable.mVerticalChainsSize > 0) {
                Chain.applyChainConstraints(containerTable, container, widgets, 1);
            }
        }
        try {
            // A solver failure is printed and swallowed, so the values read below may come from an
            // unsolved system.
            container.minimize();
        } catch (Exception e) {
            e.printStackTrace();
        }

        measuredWidgets = new ArrayList<>();
        for (int i = 0; i < widgets.size(); i++) {
            ConstraintWidget widget = widgets.get(i);
            WidgetMeasure measure = new WidgetMeasure(widget, container, orientation);
            measuredWidgets.add(measure);
        }
        // Extent is the solved far edge minus the near edge, right minus left for 0 and bottom
        // minus top otherwise; left 10 and right 250 give 240.
        int first_x1 = container.getObjectVariableValue(orientation == 0 ? containerTable.mLeft : containerTable.mTop);
        int last_x2 = container.getObjectVariableValue(orientation == 0 ? containerTable.mRight : containerTable.mBottom);
        int w = last_x2 - first_x1;

        container.reset();
        return w;
    }

    public class WidgetMeasure {

        // Reads the solved anchor values of the widget
        public WidgetMeasure(ConstraintWidget widget, LinearSystem container, int orientation) {
            new WeakReference<>(widget);
            container.getObjectVariableValue(widget.mLeft);
            container.getObjectVariableValue(widget.mTop);
            container.getObjectVariableValue(widget.mRight);
            container.getObjectVariableValue(widget.mBottom);
            container.getObjectVariableValue(widget.mBaseline);
        }
    }
}
