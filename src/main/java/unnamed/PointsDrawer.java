package unnamed;

/**
 * Implemented by drawers such as the default stroke style used for scatter points.
 */
public interface PointsDrawer {
    /**
     * Draws a set of points on the render surface.
     */
    void drawPoints(RenderContext renderCanvas, Paint2 paint, float[] values, int length, int stride);
}
