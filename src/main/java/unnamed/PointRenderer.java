package unnamed;

/**
 * Nearest point provider: finds the data point nearest to a touch at (x, y), optionally within a
 * hit radius, and records it in the hit test result.
 */
public interface PointRenderer extends SceneController {
    void hitTestNearest(DrawBatch batch, float x, float y);
    void hitTestNearestWithinRadius(DrawBatch batch, float x, float y, float radius);
}
