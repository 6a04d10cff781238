/*
 * One connection point of a layout widget, such as a side, the baseline or a center. An anchor
 * links to a target anchor, and the target keeps a reverse set of the anchors pointing at it, so
 * connect and reset must be used to keep both ends in step. Margins are held in two forms: margin
 * with marginSet, and the resolved pair read by getResolvedMargin, which switches to the target
 * margin when the target's owner is gone. isConnectionAllowed decides which anchor types may be
 * joined, and the resolution node holds this anchor's solver variable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import androidx.constraintlayout.solver.Cache;
import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.Guideline;
import androidx.constraintlayout.solver.widgets.analyzer.Grouping;
import androidx.constraintlayout.solver.widgets.analyzer.WidgetGroup;

public class ConstraintAnchor {
    /**
     * Reverse links: the anchors whose target is this one. Null until the first connect onto this
     * anchor, and set back to null once reset empties it.
     */
    public HashSet<ConstraintAnchor> dependents = null;
    public int resolvedMargin = 0;
    /**
     * Integer.MIN_VALUE marks that no target margin was given, so getResolvedMargin falls back to
     * resolvedMargin.
     */
    public int resolvedTargetMargin = Integer.MIN_VALUE;
    public ConstraintAnchor target;
    public int margin;
    public boolean marginSet;
    public final ConstraintWidget owner;
    public final AnchorType type;
    public SolverVariable resolutionNode;

    public ConstraintAnchor(ConstraintWidget owner, AnchorType type) {
        this.owner = owner;
        this.type = type;
    }

    /**
     * A null anchor disconnects this one and still reports success. Otherwise force skips
     * isConnectionAllowed. On success this anchor joins the target's dependents, and the margins
     * are stored in the resolved pair, not in margin or marginSet.
     */
    public boolean connect(ConstraintAnchor anchor, int margin, int targetMargin, boolean force) {
        if (anchor == null) {
            this.reset();
            return true;
        } else if (!force && !this.isConnectionAllowed(anchor)) {
            return false;
        } else {
            this.target = anchor;
            if (anchor.dependents == null) {
                anchor.dependents = new HashSet<>();
            }

            HashSet<ConstraintAnchor> targetDependents = this.target.dependents;
            if (targetDependents != null) {
                targetDependents.add(this);
            }

            this.resolvedMargin = margin;
            this.resolvedTargetMargin = targetMargin;
            return true;
        }
    }

    public void updateDependents(int orientation, ArrayList<WidgetGroup> groups, WidgetGroup group) {
        HashSet<ConstraintAnchor> dependents = this.dependents;
        if (dependents != null) {
            for (ConstraintAnchor dependent : dependents) {
                Grouping.findDependents(dependent.owner, orientation, groups, group);
            }
        }

    }

    public HashSet<ConstraintAnchor> getDependents() {
        return this.dependents;
    }

    public int getMargin() {
        // Unless setMargin has been called since the last reset, the stored margin is ignored and
        // 0 is returned.
        if (!this.marginSet) {
            return 0;
        }
        return this.margin;
    }

    public int getResolvedMargin() {
        // Visibility 8 is GONE, and a gone owner contributes no margin. When this anchor's target
        // belongs to a gone widget and a target margin was given, that margin is used instead. For
        // example, resolvedMargin 16 with resolvedTargetMargin 4 gives 4 if the target's owner is
        // gone and 16 otherwise.
        if (this.owner.getVisibility() == 8) {
            return 0;
        } else {
            if (this.resolvedTargetMargin != Integer.MIN_VALUE) {
                ConstraintAnchor target = this.target;
                if (target != null && target.owner.getVisibility() == 8) {
                    return this.resolvedTargetMargin;
                }
            }

            return this.resolvedMargin;
        }
    }

    /**
     * Returns the opposite side anchor on the same owner, typed as the solver's widget anchor
     * class rather than this class. Anchors with no opposite side (the centers, the baseline and
     * NONE) give null.
     */
    public final androidx.constraintlayout.solver.widgets.ConstraintAnchor getSideAnchor() {
        switch (this.type) {
            case CENTER:
            case BASELINE:
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return null;
            case LEFT:
                return this.owner.mRight;
            case RIGHT:
                return this.owner.mLeft;
            case TOP:
                return this.owner.mBottom;
            case BOTTOM:
                return this.owner.mTop;
            default:
                throw new AssertionError(this.type.name());
        }
    }

    public ConstraintWidget getOwner() {
        return this.owner;
    }

    public SolverVariable getResolutionNode() {
        return this.resolutionNode;
    }

    public ConstraintAnchor getTarget() {
        return this.target;
    }

    public AnchorType getType() {
        return this.type;
    }

    /**
     * True when some anchor that depends on this one also has its own opposite side connected.
     */
    public boolean hasDependentWrap() {
        HashSet<ConstraintAnchor> dependents = this.dependents;
        if (dependents == null) {
            return false;
        }
        for (ConstraintAnchor dependent : dependents) {
            if (dependent.getSideAnchor() != null && dependent.getSideAnchor().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasDependents() {
        HashSet<ConstraintAnchor> dependents = this.dependents;
        if (dependents == null) {
            return false;
        } else {
            return dependents.size() > 0;
        }
    }

    public boolean isMarginSet() {
        return this.marginSet;
    }

    public boolean isConnected() {
        return this.target != null;
    }

    /**
     * Matching types connect, except that BASELINE needs baselines on both owners. CENTER accepts
     * anything except BASELINE, CENTER_X and CENTER_Y. Sides accept the same axis, plus the
     * matching center when the target belongs to a Guideline. BASELINE rejects LEFT and RIGHT.
     * CENTER_X, CENTER_Y and NONE never connect to a different type.
     */
    public boolean isConnectionAllowed(ConstraintAnchor anchor) {
        if (anchor == null) {
            return false;
        }
        AnchorType targetType = anchor.getType();
        AnchorType type = this.type;
        if (targetType == type) {
            return type != AnchorType.BASELINE || anchor.getOwner().hasBaseline() && this.getOwner().hasBaseline();
        }
        switch (type) {
            case CENTER:
                return targetType != AnchorType.BASELINE && targetType != AnchorType.CENTER_X && targetType != AnchorType.CENTER_Y;
            case LEFT:
            case RIGHT: {
                boolean isHorizontal = targetType == AnchorType.LEFT || targetType == AnchorType.RIGHT;
                if (anchor.getOwner() instanceof Guideline) {
                    return isHorizontal || targetType == AnchorType.CENTER_X;
                }
                return isHorizontal;
            }
            case TOP:
            case BOTTOM: {
                boolean isVertical = targetType == AnchorType.TOP || targetType == AnchorType.BOTTOM;
                if (anchor.getOwner() instanceof Guideline) {
                    return isVertical || targetType == AnchorType.CENTER_Y;
                }
                return isVertical;
            }
            case BASELINE:
                return targetType != AnchorType.LEFT && targetType != AnchorType.RIGHT;
            case CENTER_X:
            case CENTER_Y:
            case NONE:
                return false;
            default:
                throw new AssertionError(this.type.name());
        }
    }

    public void reset() {
        // Removes this anchor from its target's dependents and drops the target's set once it is
        // empty, so hasDependents sees null rather than an empty set. All connection and margin
        // state then returns to its defaults, including the unset target-margin sentinel.
        ConstraintAnchor target = this.target;
        if (target != null) {
            HashSet<ConstraintAnchor> targetDependents = target.dependents;
            if (targetDependents != null) {
                targetDependents.remove(this);
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }

        this.dependents = null;
        this.target = null;
        this.resolvedMargin = 0;
        this.resolvedTargetMargin = Integer.MIN_VALUE;
        this.marginSet = false;
        this.margin = 0;
    }

    /**
     * Clears only the margin and its flag; the target, the dependents and the resolved margins are
     * kept.
     */
    public void resetSolverVariable() {
        this.marginSet = false;
        this.margin = 0;
    }

    /**
     * The first call creates an UNRESTRICTED solver variable; later calls reset that same object
     * instead of replacing it.
     */
    public void setResolutionNode(Cache pools) {
        SolverVariable node = this.resolutionNode;
        if (node == null) {
            this.resolutionNode = new SolverVariable(SolverVariable.Type.UNRESTRICTED, null);
        } else {
            node.reset();
        }
    }

    public void setMargin(int margin) {
        this.margin = margin;
        this.marginSet = true;
    }

    @Override
    public String toString() {
        // Gives the owner's debug name and the anchor type, as a name followed by :LEFT.
        return this.owner.getDebugName() + ":" + this.type.toString();
    }

    public enum AnchorType {
        NONE,
        LEFT,
        TOP,
        RIGHT,
        BOTTOM,
        BASELINE,
        CENTER,
        CENTER_X,
        CENTER_Y;

        private AnchorType() {
        }
    }

}
