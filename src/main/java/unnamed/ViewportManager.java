package unnamed;

/**
 * Manages the axes of a 3D surface: each frame it takes the axes and applies their ranges, and it
 * animates the axes to the extents of the data.
 */
public interface ViewportManager extends SceneController {
    void addAxis(Axis axis);

    void applyXAxis(Axis xAxis);

    void applyYAxis(Axis yAxis);

    void applyZAxis(Axis zAxis);

    void animateAll();

    void animateAll(long durationMs);

    void animateX(long durationMs);

    void animateY();

    void animateY(long durationMs);

    void handleViewportUpdateStarted();

    void handleViewportFrameStarted(long frame);

    void handleViewportFrameRendered(long frame);

    void handleViewportFrameFinished(long frame);

    void handleViewportUpdateFinished();
}
