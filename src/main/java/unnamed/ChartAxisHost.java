/*
 * Declares the host side of chart axes: measuring axis layout for a desired size, laying out one
 * axis against the opposite alignment, and attaching or detaching axes.
 */
package unnamed;

public interface ChartAxisHost extends SceneController {
    IntSize getAxisLayout(int desiredWidth, int desiredHeight);

    void layoutAxes(Axis2 axis, com.ixvevio.charting.visuals.axes.AxisAlignment axisAlignment, boolean isXAxis,
                    com.ixvevio.charting.visuals.axes.AxisAlignment oppositeAxisAlignment, boolean discontiguousAxes);

    void detachAxis(Axis2 axis);

    void attachAxis(Axis2 axis, boolean isXAxis);
}
