package unnamed;

public class ConstraintMatchParentSolver {

    public static boolean[] dimensionFlags = new boolean[3];

    /**
     * @param passData       parent container
     * @param linearSolver   solver
     * @param child          child widget
     */
    public static void solveMatchParent(WidgetContainer passData, LinearSolver linearSolver,
                                        Widget child) {

        // Both axes start at -1, so an axis that the checks below skip stays at -1.
        child.horizontalResolution = -1;
        child.verticalResolution = -1;

        // Runs only when the parent's width is not wrap-content and the child matches the parent.
        // Example: width 400 with margins 10 and 20 pins the child to 10..380.
        if (passData.sizeModes[0]!= Widget.SizeMode.WRAP_CONTENT
                && child.sizeModes[0] == Widget.SizeMode.MATCH_PARENT) {
            int left = child.leftAnchor.resolvedMargin;
            int right = passData.getWidth() - child.rightAnchor.resolvedMargin;
            child.leftAnchor.resolutionNode = linearSolver.createObjectVariable(child.leftAnchor);
            child.rightAnchor.resolutionNode = linearSolver.createObjectVariable(child.rightAnchor);
            linearSolver.addEquality(child.leftAnchor.resolutionNode, left);
            linearSolver.addEquality(child.rightAnchor.resolutionNode, right);
            child.horizontalResolution = 2;
            child.setHorizontalBounds(left, right);
        }

        if (passData.sizeModes[1] != Widget.SizeMode.WRAP_CONTENT
                && child.sizeModes[1] == Widget.SizeMode.MATCH_PARENT) {
            int top = child.topAnchor.resolvedMargin;
            int bottom = passData.getHeight() - child.bottomAnchor.resolvedMargin;
            child.topAnchor.resolutionNode = linearSolver.createObjectVariable(child.topAnchor);
            child.bottomAnchor.resolutionNode = linearSolver.createObjectVariable(child.bottomAnchor);
            linearSolver.addEquality(child.topAnchor.resolutionNode, top);
            linearSolver.addEquality(child.bottomAnchor.resolutionNode, bottom);
            // The baseline is pinned at top + baselineDistance only when a baseline exists or
            // visibility is 8.
            if (child.baselineDistance > 0 || child.getVisibility() == 8) {
                child.baselineAnchor.resolutionNode = linearSolver.createObjectVariable(child.baselineAnchor);
                linearSolver.addEquality(child.baselineAnchor.resolutionNode, top + child.baselineDistance);
            }
            child.verticalResolution = 2;
            child.setVerticalBounds(top, bottom);
        }
    }


    /**
     * True only when every bit of flag is set, so flag 0 is always true. Example: (0b0110, 0b0010)
     * is true and (0b0110, 0b0011) is false.
     */
    public static final boolean hasFlag(int accessFlags, int flag) {
        return (accessFlags & flag) == flag;
    }

}
