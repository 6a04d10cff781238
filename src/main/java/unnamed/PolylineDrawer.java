/*
 * Draws a slice of a point array as lines through the context's drawLines.
 */
package unnamed;

public final class PolylineDrawer implements PointsDrawer
{
    @Override
    public void drawPoints(final RenderContext drawingContext, final Paint2 paint2, final float[] points, final int startIndex, final int count) {
        // Throws ClassCastException unless the paint is a Brush.
        drawingContext.drawLines(points, startIndex, count, (Brush)paint2);
    }
}
