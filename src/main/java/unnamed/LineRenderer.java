/*
 * Draws a point array as line segments by casting the stroke to Brush, so callers must pass a
 * Paint2 that is also a Brush.
 */
package unnamed;

public final class LineRenderer implements PointsDrawer {

    @Override
    public void drawPoints(RenderContext canvas, Paint2 stroke, float[] points, int offset, int count) {
        canvas.drawLines(points, offset, count, (Brush) stroke);
    }
}
