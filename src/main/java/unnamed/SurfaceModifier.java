/*
 * Declares addAxis, separate updates for the X and Y axes, and a range-change callback that
 * receives the old range, the new range and whether the change is animating.
 */
package unnamed;

/**
 * The viewport manager of a 2D surface. The surface attaches it to its services, hands it the
 * layout and frame calls, and the render pass gives it every axis before the axes are laid out, so
 * it can update their visible ranges (auto range, grow by). Axes tell it when a visible range has
 * changed.
 */
public interface SurfaceModifier extends SceneController, ViewportHost {
    void addAxis(Axis2 axis);

    void updateXAxis(Axis2 xAxis);

    void updateYAxis(Axis2 yAxis);

    void notifyVisibleRangeChanged(Axis2 axis, MutableSeries oldRange, MutableSeries newRange, boolean isAnimating);
}
