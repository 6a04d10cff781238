package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class LayoutWidgetGroup {
    /**
     * Ids are taken from this shared counter in creation order, starting from 0.
     */
    public static int nextId;
    public int groupId = -1;
    /**
     * 0 means horizontal, 1 vertical and 2 both, as getOrientationName shows.
     */
    public int orientation = 0;
    public int anchorGroupId = -1;
    public ArrayList<LayoutWidget> widgets = new ArrayList<>();
    public ArrayList<WidgetMeasure> measuredWidgets = null;

    public LayoutWidgetGroup(int orientation) {
        this.groupId = nextId++;
        this.orientation = orientation;
    }

    public boolean addWidget(LayoutWidget widget) {
        // A widget already in the group is not added again.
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

    /**
     * A group with an anchor id and at least one widget links to the group in the list with that
     * id. An empty group removes itself from groups, so the list is changed by this call.
     */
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
        if (sz == 0) {
            groups.remove(this);
        }
    }

    @Override
    public String toString() {
        String r = getOrientationName() + " [" + groupId + "] <";
        for (LayoutWidget w : widgets) {
            r += " " + w.getDebugName();
        }
        return r + " >";
    }

    public int measure(LinearSolver container, int orientation) {
        if (widgets.size() == 0) {
            return 0;
        }
        return measureWidgets(container, widgets, orientation);
    }

    // Moves all widgets into the given group and records it as the anchor group
    public void linkToGroup(int orientation, LayoutWidgetGroup g) {
        for (LayoutWidget widget : widgets) {
            // Widgets already present in g are not duplicated, but their group id is still
            // updated.
            g.addWidget(widget);
            int groupId = g.getId();
            // Only 0 updates the horizontal id; any other value, including 2, updates the vertical
            // id.
            if (orientation == 0) {
                widget.horizontalGroupId = groupId;
            } else {
                widget.verticalGroupId = groupId;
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
    public final int measureWidgets(LinearSolver container, ArrayList<LayoutWidget> widgets, int orientation) {
        // widgets must not be empty, and the first widget's parent must be a LayoutPassData.
        LayoutWidget first = widgets.get(0);
        LayoutPassData containerTable = (LayoutPassData) first.getParentWidget();
        // The solver is reset before and after the measurement, so it is left empty for its next
        // use.
        container.reset();

        containerTable.addToSolver(container, false);
        for (int i = 0; i < widgets.size(); i++) {
            final LayoutWidget widget = widgets.get(i);
            widget.addToSolver(container, false);
        }

        // Chain constraints are applied only for orientation 0 or 1.
        if (orientation == 0) {
            if (containerTable.horizontalChainCount > 0) {
                ChainResolver.applyConstraints(containerTable, container, widgets, 0);
            }
        }
        if (orientation == 1) {
            if (containerTable.verticalChainCount > 0) {
                ChainResolver.applyConstraints(containerTable, container, widgets, 1);
            }
        }
        try {
            // A solver failure is only printed, and measuring continues with whatever values the
            // solver holds.
            container.minimize();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replaced on every call.
        measuredWidgets = new ArrayList<>();
        for (int i = 0; i < widgets.size(); i++) {
            LayoutWidget widget = widgets.get(i);
            WidgetMeasure measure = new WidgetMeasure(widget, container, orientation);
            measuredWidgets.add(measure);
        }
        int first_x1 = container.getVariableValue(orientation == 0 ? containerTable.leftAnchor : containerTable.topAnchor);
        int last_x2 = container.getVariableValue(orientation == 0 ? containerTable.rightAnchor : containerTable.bottomAnchor);
        // For example, a left anchor at 10 and a right anchor at 250 give 240.
        int w = last_x2 - first_x1;

        // The reset comes after the values are read, because reading needs the solved state.
        container.reset();
        return w;
    }

    public class WidgetMeasure {

        // Reads the solved anchor values of the widget
        public WidgetMeasure(LayoutWidget widget, LinearSolver container, int orientation) {
            new WeakReference<>(widget);
            container.getVariableValue(widget.leftAnchor);
            container.getVariableValue(widget.topAnchor);
            container.getVariableValue(widget.rightAnchor);
            container.getVariableValue(widget.bottomAnchor);
            container.getVariableValue(widget.baselineAnchor);
        }
    }
}
