/*
 * Solves a barrier's position in a graph of layout edges. apply links the barrier's edge to one
 * anchor edge of each referenced widget, chosen by barrier type, and links the barrier widget's
 * own two anchors on that axis to it. resolve then sets the edge from the minimum or maximum of
 * the linked values plus the margin, and update copies the result onto the widget. apply must run
 * before resolve, because resolve reads only the dependencies that apply added.
 */
package unnamed;

public class BarrierRun extends RenderableNode {

    public BarrierRun(LayoutWidget layoutWidget) {
        super(layoutWidget);
    }

    @Override 
    public void resolve(LayoutElement layoutElement) {
        Barrier barrier = (Barrier) this.widget;
        int i = -1;
        int barrierType = barrier.getBarrierType();
        int i2 = 0;
        for (LayoutEdge layoutEdge : this.edge.dependencies) {
            int i3 = layoutEdge.value;
            if (i == -1 || i3 < i) {
                i = i3;
            }
            if (i2 < i3) {
                i2 = i3;
            }
        }
        if (barrierType == 0 || barrierType == 2) {
            this.edge.setValue(i + barrier.getMargin());
        } else {
            this.edge.setValue(i2 + barrier.getMargin());
        }
    }

    @Override 
    public void apply() {
        LayoutWidget layoutWidget = this.widget;
        if (layoutWidget instanceof Barrier) {
            this.edge.solved = true;
            Barrier barrier = (Barrier) layoutWidget;
            int barrierType = barrier.getBarrierType();
            boolean allowsGoneWidgets = barrier.isAllowsGoneWidgets();
            if (barrierType != 0) {
                int i = 0;
                if (barrierType != 1) {
                    if (barrierType != 2) {
                        if (barrierType == 3) {
                            this.edge.side = LayoutEdge.Side.BOTTOM;
                            while (i < barrier.referencedCount) {
                                LayoutWidget layoutWidget2 = barrier.referencedWidgets[i];
                                if (allowsGoneWidgets || layoutWidget2.getVisibility() != 8) {
                                    LayoutEdge layoutEdge = layoutWidget2.verticalAnchors.end;
                                    layoutEdge.dependents.add(this.edge);
                                    this.edge.dependencies.add(layoutEdge);
                                }
                                i++;
                            }
                        } else {
                            return;
                        }
                    } else {
                        this.edge.side = LayoutEdge.Side.TOP;
                        while (i < barrier.referencedCount) {
                            LayoutWidget layoutWidget3 = barrier.referencedWidgets[i];
                            if (allowsGoneWidgets || layoutWidget3.getVisibility() != 8) {
                                LayoutEdge layoutEdge2 = layoutWidget3.verticalAnchors.start;
                                layoutEdge2.dependents.add(this.edge);
                                this.edge.dependencies.add(layoutEdge2);
                            }
                            i++;
                        }
                    }
                    addTarget(this.widget.verticalAnchors.start);
                    addTarget(this.widget.verticalAnchors.end);
                    return;
                }
                this.edge.side = LayoutEdge.Side.RIGHT;
                while (i < barrier.referencedCount) {
                    LayoutWidget layoutWidget4 = barrier.referencedWidgets[i];
                    if (allowsGoneWidgets || layoutWidget4.getVisibility() != 8) {
                        LayoutEdge layoutEdge3 = layoutWidget4.horizontalAnchors.end;
                        layoutEdge3.dependents.add(this.edge);
                        this.edge.dependencies.add(layoutEdge3);
                    }
                    i++;
                }
                addTarget(this.widget.horizontalAnchors.start);
                addTarget(this.widget.horizontalAnchors.end);
                return;
            }
            this.edge.side = LayoutEdge.Side.LEFT;
            for (int i2 = 0; i2 < barrier.referencedCount; i2++) {
                LayoutWidget layoutWidget5 = barrier.referencedWidgets[i2];
                if (allowsGoneWidgets || layoutWidget5.getVisibility() != 8) {
                    LayoutEdge layoutEdge4 = layoutWidget5.horizontalAnchors.start;
                    layoutEdge4.dependents.add(this.edge);
                    this.edge.dependencies.add(layoutEdge4);
                }
            }
            addTarget(this.widget.horizontalAnchors.start);
            addTarget(this.widget.horizontalAnchors.end);
        }
    }

    @Override 
    public void reset() {
        this.parent = null;
        this.edge.reset();
    }

    @Override 
    public void update() {
        // Types 0 and 1 are horizontal, so the solved value goes to the horizontal position. All
        // other types write the vertical one.
        LayoutWidget layoutWidget = this.widget;
        if (layoutWidget instanceof Barrier) {
            int barrierType = ((Barrier) layoutWidget).getBarrierType();
            if (barrierType == 0 || barrierType == 1) {
                this.widget.setHorizontalValue(this.edge.value);
            } else {
                this.widget.setVerticalValue(this.edge.value);
            }
        }
    }

    /**
     * Makes one of the barrier widget's own anchors depend on the barrier edge, recording the link
     * in both edges' lists as the loops in apply do.
     */
    public final void addTarget(LayoutEdge layoutEdge) {
        this.edge.dependents.add(layoutEdge);
        layoutEdge.dependencies.add(this.edge);
    }

    @Override 
    public boolean isSolvable() {
        return false;
    }
}
