/*
 * Fixes a match-parent child's edges to the parent's size minus its margins by adding equalities
 * directly to the linear system, one axis at a time. Each axis is handled only when the parent
 * does not wrap content on it. The child's resolution fields record which axes were settled here.
 */
package unnamed;

import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

public class ConstraintMatchParentSolver {

    public static boolean[] dimensionFlags = new boolean[3];

    /**
     * @param passData       parent container
     * @param linearSolver   solver
     * @param child          child widget
     */
    public static void solveMatchParent(ConstraintWidgetContainer passData, LinearSystem linearSolver,
                                        ConstraintWidget child) {

        // -1 marks an axis as not settled here; each branch below sets its axis to 2 once it has
        // pinned it.
        child.mHorizontalResolution = -1;
        child.mVerticalResolution = -1;

        // Index 0 is the horizontal axis. A wrap-content parent has no fixed width for the child
        // to fill yet, so that case is skipped here.
        if (passData.mListDimensionBehaviors[0]!= ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                && child.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int left = child.mLeft.mMargin;
            // For a parent 300 wide with margins 16 and 8, left is 16 and right is 292.
            int right = passData.getWidth() - child.mRight.mMargin;
            // createObjectVariable keeps each anchor's variable in the anchor, where getSolverVariable reads it.
            linearSolver.createObjectVariable(child.mLeft);
            linearSolver.createObjectVariable(child.mRight);
            linearSolver.addEquality(child.mLeft.getSolverVariable(), left);
            linearSolver.addEquality(child.mRight.getSolverVariable(), right);
            child.mHorizontalResolution = 2;
            child.setHorizontalDimension(left, right);
        }

        if (passData.mListDimensionBehaviors[1] != ConstraintWidget.DimensionBehaviour.WRAP_CONTENT
                && child.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_PARENT) {
            int top = child.mTop.mMargin;
            int bottom = passData.getHeight() - child.mBottom.mMargin;
            linearSolver.createObjectVariable(child.mTop);
            linearSolver.createObjectVariable(child.mBottom);
            linearSolver.addEquality(child.mTop.getSolverVariable(), top);
            linearSolver.addEquality(child.mBottom.getSolverVariable(), bottom);
            // The baseline is pinned too when the widget has a positive baseline distance or its
            // visibility is 8; it is placed that distance below the top.
            if (child.getBaselineDistance() > 0 || child.getVisibility() == 8) {
                linearSolver.createObjectVariable(child.mBaseline);
                linearSolver.addEquality(child.mBaseline.getSolverVariable(), top + child.getBaselineDistance());
            }
            child.mVerticalResolution = 2;
            child.setVerticalDimension(top, bottom);
        }
    }


    /**
     * True only when every bit of flag is set in accessFlags. For example, 0b0110 with flag 0b0010
     * gives true, and with flag 0b0011 gives false; a zero flag always gives true.
     */
    public static final boolean enabled(int accessFlags, int flag) {
        return (accessFlags & flag) == flag;
    }

}
