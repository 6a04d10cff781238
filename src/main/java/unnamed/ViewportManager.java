/*
 * Per-axis hooks a 3D surface calls in each frame: update, render and draw. Also declares a
 * callback with the old and new visible range, and animations to the data extents for all axes, X
 * only or Y only, with an optional duration in milliseconds.
 */
package unnamed;

/**
 * Manages the axes of a 3D surface in each frame: it takes their range from the data when their
 * auto range asks for it, lets them render and draw, and animates them to the extents of the data.
 */
public interface ViewportManager extends SceneController, UpdateSuspendable {
    /**
     * Sets the axis' range from the data when its auto range asks for it.
     */
    void updateSafely(Axis axis);

    void renderSafely(Axis axis);

    void drawSafely(Axis axis);

    void renderTo(Axis axis);

    void onAxisRangeChanged(Axis axis, MutableSeries oldVisibleRange, MutableSeries newVisibleRange, boolean isChanged);

    void forwardRender();

    void animateAll();

    void animateAll(long durationMs);

    void animateX(long durationMs);

    void animateY();

    void animateY(long durationMs);

    /**
     * The viewport's frame events; by default nothing happens on them.
     */
    default void handleViewportUpdateStarted() {
    }

    /**
     * Each frame event takes the frame as a long, and the empty defaults mean an implementer
     * overrides only the events it uses.
     */
    default void handleViewportFrameStarted(long frame) {
    }

    default void handleViewportFrameRendered(long frame) {
    }

    default void handleViewportFrameFinished(long frame) {
    }

    default void handleViewportUpdateFinished() {
    }
}
