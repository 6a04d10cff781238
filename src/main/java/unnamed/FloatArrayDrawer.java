/*
 * Passes a slice of a point array to drawVertices, casting the paint to ColorSource.
 */
package unnamed;

public final class FloatArrayDrawer implements PointsDrawer {

    @Override
    public void drawPoints(RenderContext renderSurface, Paint2 color, float[] points, int position, int count) {
        renderSurface.drawVertices(points, position, count, (ColorSource) color);
    }
}
