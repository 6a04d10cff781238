/*
 * Resolves a widget's vertical layout: its top, bottom and baseline edges and its height.
 * computeDimension fixes what it can from the widget (measured, fixed or parent-matching height);
 * when the height is known and the widget measured it places the edges at once, otherwise it links
 * edges and height into a dependency graph through alignEdge, chainEdge, addDependency and the
 * targets and dependents lists. applyConstraints relies on those links and ready flags to compute
 * ratio or percent heights, stretched heights and biased positions. applyPosition writes the
 * resolved top into the widget's Y, and reset and resetResolution clear the edges for another
 * pass.
 */
package unnamed;

public class VerticalRun extends RenderableNode {
    /**
     * Baseline edge, tied to the top edge when the widget has a baseline.
     */
    public LayoutEdge baseline = new LayoutEdge(this);
    /**
     * Offset node between top and baseline; computeDimension creates it only when the widget has a
     * baseline, so it stays null otherwise.
     */
    public Dimension chainHelper = null;

    public VerticalRun(ConstraintWidget widget) {
        super(widget);
        this.top.side = LayoutEdge.Side.TOP;
        this.bottom.side = LayoutEdge.Side.BOTTOM;
        this.baseline.side = LayoutEdge.Side.BASELINE;
        this.group = 1;
    }

    @Override
    public void applyConstraints(LayoutElement layout) {
        LayoutEdge layoutEdge;
        ConstraintWidget constraintWidget;
        // START and END delegate and then fall through to the size and edge work below; CENTER
        // resolves between the top and bottom anchors through applyCenter and stops here.
        switch (this.runType) {
            case START: {
                this.applyStart(layout);
                break;
            }
            case END: {
                this.applyEnd(layout);
                break;
            }
            case CENTER: {
                constraintWidget = this.widget;
                this.applyCenter(layout, constraintWidget.topAnchor, constraintWidget.bottomAnchor, 1);
                return;
            }
        }
        LayoutEdge layoutEdge2 = this.dimension;
        if (layoutEdge2.ready && !layoutEdge2.resolved && this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            constraintWidget = this.widget;
            // For an unresolved match-constraint height, mode 2 takes a percentage of the parent's
            // resolved height and mode 3 a ratio of this widget's resolved width.
            int n = constraintWidget.matchConstraintDefaultHeight;
            int n2;
            if (n != 2) {
                if (n == 3 && constraintWidget.horizontalRun.dimension.resolved) {
                    n = constraintWidget.getDimensionRatioSide();
                    // The ratio side picks the direction: side 0 multiplies the width by the
                    // ratio, side 1 and the unset side −1 divide by it, any other side gives 0;
                    // width 200, ratio 2, side −1 gives 100.
                    if (n != -1) {
                        if (n == 0) {
                            n2 = (int)(constraintWidget.horizontalRun.dimension.value * constraintWidget.getDimensionRatio() + 0.5f);
                        } else if (n != 1) {
                            n2 = 0;
                        } else {
                            n2 = (int)(constraintWidget.horizontalRun.dimension.value / constraintWidget.getDimensionRatio() + 0.5f);
                        }
                    } else {
                        n2 = (int)(constraintWidget.horizontalRun.dimension.value / constraintWidget.getDimensionRatio() + 0.5f);
                    }
                    this.dimension.setValue(n2);
                }
            } else if ((constraintWidget = this.widget.getParent()) != null && (layoutEdge = constraintWidget.verticalRun.dimension).resolved) {
                float f = this.widget.matchConstraintPercentHeight;
                // Adding 0.5 before the cast rounds to nearest: a parent height of 401 at 0.25
                // gives 100.75, stored as 100.
                n2 = (int)(layoutEdge.value * f + 0.5f);
                this.dimension.setValue(n2);
            }
        }
        layoutEdge2 = this.top;
        // Positioning needs both top and bottom to be ready.
        if (!layoutEdge2.ready) {
            return;
        }
        layoutEdge = this.bottom;
        if (!layoutEdge.ready) {
            return;
        }
        // Nothing is left to do once both edges and the height are resolved.
        if (layoutEdge2.resolved && layoutEdge.resolved && this.dimension.resolved) {
            return;
        }
        // A stretched height outside a vertical chain fills the space between the targets: targets
        // 0 and 300 with margins 8 and −8 give top 8, bottom 292, height 284.
        if (!this.dimension.resolved && this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.widget.matchConstraintDefaultWidth == 0 && !this.widget.isInVerticalChain()) {
            layoutEdge = this.top.targets.get(0);
            LayoutEdge layoutEdge3 = this.bottom.targets.get(0);
            int n = layoutEdge.value + this.top.margin;
            int n3 = layoutEdge3.value + this.bottom.margin;
            layoutEdge2 = this.top;
            layoutEdge2.setValue(n);
            this.bottom.setValue(n3);
            this.dimension.setValue(n3 - n);
            return;
        }
        // With matchConstraintsType 1 the height is the available space capped at maxValue: 284
        // available with maxValue 200 gives 200.
        if (!this.dimension.resolved && this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.matchConstraintsType == 1 && this.top.targets.size() > 0 && this.bottom.targets.size() > 0) {
            layoutEdge = this.top.targets.get(0);
            LayoutEdge layoutEdge3 = this.bottom.targets.get(0);
            int n2 = layoutEdge.value + this.top.margin;
            int n4 = layoutEdge3.value + this.bottom.margin - n2;
            Dimension dimensionNode = this.dimension;
            int n = dimensionNode.maxValue;
            if (n4 < n) {
                dimensionNode.setValue(n4);
            } else {
                dimensionNode.setValue(n);
            }
        }
        if (!this.dimension.resolved) {
            return;
        }
        // With a resolved height and both targets present, the widget is placed by its bias inside
        // the free space.
        if (this.top.targets.size() > 0 && this.bottom.targets.size() > 0) {
            layoutEdge = this.top.targets.get(0);
            LayoutEdge layoutEdge3 = this.bottom.targets.get(0);
            int n = layoutEdge.value + this.top.margin;
            int n2 = layoutEdge3.value + this.bottom.margin;
            float f = this.widget.getVerticalBiasPercent();
            // When both edges target the same edge, margins are ignored and the widget is centred
            // on it.
            if (layoutEdge == layoutEdge3) {
                n = layoutEdge.value;
                n2 = layoutEdge3.value;
                f = 0.5f;
            }
            // Top is start + (end − start − height) × bias, plus 0.5 and truncated: start 8, end
            // 292, height 200, bias 0.5 give 50.5, so top 50 and bottom 250.
            n = (int)((float)n + 0.5f + (float)(n2 - n - this.dimension.value) * f);
            this.top.setValue(n);
            this.bottom.setValue(this.top.value + this.dimension.value);
        }
    }

    @Override
    public void computeDimension() {
        ConstraintWidget constraintWidget = this.widget;
        // A widget that is already measured supplies its current height directly.
        if (constraintWidget.measured) {
            this.dimension.setValue(constraintWidget.getHeight());
        }
        if (!this.dimension.resolved) {
            this.dimensionBehavior = this.widget.getVerticalDimensionBehaviour();
            // The baseline helper must exist before the links below use it as the top-to-baseline
            // offset.
            if (this.widget.hasBaseline()) {
                this.chainHelper = new ModifierBase3(this);
            }
            ConstraintWidget.DimensionBehaviour behaviour = this.dimensionBehavior;
            if (behaviour != ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                // Match-parent inside a fixed-height parent: height is the parent's height less
                // both margins, e.g. 400 − 10 − 20 = 370, and the edges are tied to the parent's
                // edges by those margins.
                if (behaviour == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
                    ConstraintWidget parent = this.widget.getParent();
                    if (parent != null && parent.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.FIXED) {
                        int n2 = parent.getHeight() - this.widget.topAnchor.getMargin() - this.widget.bottomAnchor.getMargin();
                        this.alignEdge(this.top, parent.verticalRun.top, this.widget.topAnchor.getMargin());
                        this.alignEdge(this.bottom, parent.verticalRun.bottom, -this.widget.bottomAnchor.getMargin());
                        this.dimension.setValue(n2);
                        return;
                    }
                }
                if (this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.FIXED) {
                    this.dimension.setValue(this.widget.getHeight());
                }
            }
        } else if (this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            ConstraintWidget parent = this.widget.getParent();
            if (parent != null && parent.getVerticalDimensionBehaviour() == ConstraintWidget.DimensionBehaviour.FIXED) {
                this.alignEdge(this.top, parent.verticalRun.top, this.widget.topAnchor.getMargin());
                this.alignEdge(this.bottom, parent.verticalRun.bottom, -this.widget.bottomAnchor.getMargin());
                return;
            }
        }
        LayoutEdge dimensionNode = this.dimension;
        boolean bl = dimensionNode.resolved;
        LayoutEdge layoutEdge3;
        // Measured with a known height: every path in this block places the edges with alignEdge
        // and returns, so the dependency wiring below is skipped.
        if (bl) {
            constraintWidget = this.widget;
            if (constraintWidget.measured) {
                ConstraintAnchor[] anchors = constraintWidget.anchors;
                // anchors[2] feeds the top edge, anchors[3] the bottom and anchors[4] the
                // baseline, as the margins used with them show.
                if (anchors[2].target != null && anchors[3].target != null) {
                    // In a vertical chain only the margins are stored here, with the bottom margin
                    // negated.
                    if (constraintWidget.isInVerticalChain()) {
                        this.top.margin = this.widget.anchors[2].getMargin();
                        this.bottom.margin = -this.widget.anchors[3].getMargin();
                    } else {
                        layoutEdge3 = this.resolveAnchor(this.widget.anchors[2]);
                        if (layoutEdge3 != null) {
                            this.alignEdge(this.top, layoutEdge3, this.widget.anchors[2].getMargin());
                        }
                        if ((layoutEdge3 = this.resolveAnchor(this.widget.anchors[3])) != null) {
                            this.alignEdge(this.bottom, layoutEdge3, -this.widget.anchors[3].getMargin());
                        }
                        this.top.anchored = true;
                        this.bottom.anchored = true;
                    }
                    if (!this.widget.hasBaseline()) return;
                    this.alignEdge(this.baseline, this.top, this.widget.getBaselineDistance());
                    return;
                }
                if (anchors[2].target != null) {
                    layoutEdge3 = this.resolveAnchor(anchors[2]);
                    if (layoutEdge3 == null) return;
                    this.alignEdge(this.top, layoutEdge3, this.widget.anchors[2].getMargin());
                    // Only a top anchor: bottom follows top by the height.
                    this.alignEdge(this.bottom, this.top, this.dimension.value);
                    if (!this.widget.hasBaseline()) return;
                    this.alignEdge(this.baseline, this.top, this.widget.getBaselineDistance());
                    return;
                }
                if (anchors[3].target != null) {
                    layoutEdge3 = this.resolveAnchor(anchors[3]);
                    if (layoutEdge3 != null) {
                        this.alignEdge(this.bottom, layoutEdge3, -this.widget.anchors[3].getMargin());
                        // Only a bottom anchor: top sits the height above bottom.
                        this.alignEdge(this.top, this.bottom, -this.dimension.value);
                    }
                    if (!this.widget.hasBaseline()) return;
                    this.alignEdge(this.baseline, this.top, this.widget.getBaselineDistance());
                    return;
                }
                if (anchors[4].target != null) {
                    layoutEdge3 = this.resolveAnchor(anchors[4]);
                    if (layoutEdge3 == null) return;
                    this.alignEdge(this.baseline, layoutEdge3, 0);
                    // A baseline anchor fixes the baseline, then top sits the baseline distance
                    // above it and bottom the height below top.
                    this.alignEdge(this.top, this.baseline, -this.widget.getBaselineDistance());
                    this.alignEdge(this.bottom, this.top, this.dimension.value);
                    return;
                }
                // With no vertical anchor, top is offset from the parent's top by the widget's Y,
                // except for GestureListener2 widgets, widgets with no parent and widgets whose
                // centre anchor has a target.
                if (constraintWidget instanceof GestureListener2) return;
                if (constraintWidget.getParent() == null) return;
                if (this.widget.getAnchor(ConstraintAnchor.AnchorType.CENTER).target != null) return;
                layoutEdge3 = this.widget.getParent().verticalRun.top;
                this.alignEdge(this.top, layoutEdge3, this.widget.getY());
                this.alignEdge(this.bottom, this.top, this.dimension.value);
                if (!this.widget.hasBaseline()) return;
                this.alignEdge(this.baseline, this.top, this.widget.getBaselineDistance());
                return;
            }
        }
        // Link a ratio or percent height to the dimension it depends on
        linkDimension: {
            // An unresolved match-constraint height in percent mode (2) depends on the parent's
            // height, and in ratio mode (3) on this widget's width, skipped inside a vertical
            // chain or when the width also uses mode 3, so the two sizes do not wait on each
            // other. Any other height, resolved or not, registers this run on itself instead.
            if (!bl && this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                constraintWidget = this.widget;
                int n = constraintWidget.matchConstraintDefaultHeight;
                RenderableNode run;
                if (n != 2) {
                    if (n != 3 || constraintWidget.isInVerticalChain()) {
                        break linkDimension;
                    }
                    if (this.widget.matchConstraintDefaultWidth == 3) {
                        break linkDimension;
                    }
                    run = this.widget.horizontalRun;
                } else {
                    ConstraintWidget parent = constraintWidget.getParent();
                    if (parent == null) {
                        break linkDimension;
                    }
                    run = parent.verticalRun;
                }
                LayoutEdge runDimension = run.dimension;
                // The link runs both ways: this height lists the other as a target and the other
                // lists this height as a dependent.
                this.dimension.targets.add(runDimension);
                runDimension.dependents.add(this.dimension);
                this.dimension.anchored = true;
                this.dimension.dependents.add(this.top);
                this.dimension.dependents.add(this.bottom);
            } else {
                dimensionNode.addDependency(this);
            }
        }
        constraintWidget = this.widget;
        ConstraintAnchor[] anchors = constraintWidget.anchors;
        // From here the edges are linked rather than placed, since targets and height may still be
        // unresolved.
        if (anchors[2].target != null && anchors[3].target != null) {
            if (constraintWidget.isInVerticalChain()) {
                this.top.margin = this.widget.anchors[2].getMargin();
                this.bottom.margin = -this.widget.anchors[3].getMargin();
            } else {
                LayoutEdge startTarget = this.resolveAnchor(this.widget.anchors[2]);
                LayoutEdge endTarget = this.resolveAnchor(this.widget.anchors[3]);
                if (startTarget != null) {
                    startTarget.addDependency(this);
                }
                if (endTarget != null) {
                    endTarget.addDependency(this);
                }
                // Marking the run CENTER makes applyConstraints place it between both targets
                // through applyCenter.
                this.runType = RenderableNode.Alignment.CENTER;
            }
            if (this.widget.hasBaseline()) {
                this.chainEdge(this.baseline, this.top, 1, this.chainHelper);
            }
        } else if (anchors[2].target != null) {
            layoutEdge3 = this.resolveAnchor(anchors[2]);
            if (layoutEdge3 != null) {
                this.alignEdge(this.top, layoutEdge3, this.widget.anchors[2].getMargin());
                // Factor 1 with the height node ties bottom to top by the height, as the measured
                // case above sets bottom to top plus the height.
                this.chainEdge(this.bottom, this.top, 1, this.dimension);
                if (this.widget.hasBaseline()) {
                    this.chainEdge(this.baseline, this.top, 1, this.chainHelper);
                }
                // A ratio height whose width is also match-constraint is linked to that width,
                // with this run as the height's owner.
                if (this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.widget.getDimensionRatio() > 0.0f) {
                    RenderableNode run = this.widget.horizontalRun;
                    if (run.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                        run.dimension.dependents.add(this.dimension);
                        this.dimension.targets.add(this.widget.horizontalRun.dimension);
                        this.dimension.owner = this;
                    }
                }
            }
        } else if (anchors[3].target != null) {
            layoutEdge3 = this.resolveAnchor(anchors[3]);
            if (layoutEdge3 != null) {
                this.alignEdge(this.bottom, layoutEdge3, -this.widget.anchors[3].getMargin());
                // Factor −1 puts top the height above bottom.
                this.chainEdge(this.top, this.bottom, -1, this.dimension);
                if (this.widget.hasBaseline()) {
                    this.chainEdge(this.baseline, this.top, 1, this.chainHelper);
                }
            }
        } else if (anchors[4].target != null) {
            layoutEdge3 = this.resolveAnchor(anchors[4]);
            if (layoutEdge3 != null) {
                this.alignEdge(this.baseline, layoutEdge3, 0);
                // Top hangs from the baseline through the helper offset, and bottom from top
                // through the height.
                this.chainEdge(this.top, this.baseline, -1, this.chainHelper);
                this.chainEdge(this.bottom, this.top, 1, this.dimension);
            }
        } else if (!(constraintWidget instanceof GestureListener2) && constraintWidget.getParent() != null) {
            // As in the measured case, top follows the parent's top offset by the widget's Y.
            layoutEdge3 = this.widget.getParent().verticalRun.top;
            this.alignEdge(this.top, layoutEdge3, this.widget.getY());
            this.chainEdge(this.bottom, this.top, 1, this.dimension);
            if (this.widget.hasBaseline()) {
                this.chainEdge(this.baseline, this.top, 1, this.chainHelper);
            }
            if (this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT && this.widget.getDimensionRatio() > 0.0f) {
                RenderableNode run = this.widget.horizontalRun;
                if (run.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    run.dimension.dependents.add(this.dimension);
                    this.dimension.targets.add(this.widget.horizontalRun.dimension);
                    this.dimension.owner = this;
                }
            }
        }
        // A height linked to no other node is marked ready, which applyConstraints checks before
        // computing ratio or percent heights.
        if (this.dimension.targets.size() != 0) return;
        this.dimension.ready = true;
    }

    @Override
    public void applyPosition() {
        LayoutEdge layoutEdge = this.top;
        if (!layoutEdge.resolved) {
            return;
        }
        // Only a resolved top is copied; otherwise the widget's Y is left as it was.
        this.widget.setY(layoutEdge.value);
    }

    @Override
    public void reset() {
        // Also drops the run group, which resetResolution keeps.
        this.runGroup = null;
        this.top.reset();
        this.bottom.reset();
        this.baseline.reset();
        this.dimension.reset();
        this.resolved = false;
    }

    @Override
    public boolean allowsMatchConstraint() {
        // A match-constraint height allows matching only in default mode 0; any other behaviour
        // allows it.
        if (this.dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            return this.widget.matchConstraintDefaultHeight == 0;
        }
        return true;
    }

    public void resetResolution() {
        // Unlike reset, this keeps runGroup, clears each edge's resolved flag explicitly and only
        // unsets the height's resolved flag without resetting the height.
        this.resolved = false;
        this.top.reset();
        this.top.resolved = false;
        this.bottom.reset();
        this.bottom.resolved = false;
        this.baseline.reset();
        this.baseline.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public String toString() {
        return "VerticalRun " + this.widget.getDebugName();
    }
}
