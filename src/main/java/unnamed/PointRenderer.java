package unnamed;

/**
 * Draws a marker at one point, or a range from x1 to x2 at one y, into a batch.
 */
public interface PointRenderer extends SceneController {
    void drawMarker(DrawBatch batch, float x, float y);
    void drawRange(DrawBatch batch, float x1, float x2, float y);
}
