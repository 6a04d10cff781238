package unnamed;

public abstract class PointSeriesRenderer2 extends PointMarkerBase {
    @Override
    public void renderWithCache(RenderContext dc, BrushFactory f, StrokeStyle stroke, PaintStyle fill, float opacity, float[] pointBuffer, int baseIndex, int vertexCount) {
        Brush brush = f.createStroke(stroke,opacity);
        ColorSource pen = f.createFillWithOpacity(fill, ModifierScope.PerPrimitive, opacity);

        // pointBuffer holds interleaved x,y pairs starting at baseIndex, and vertexCount counts
        // floats. For example, vertexCount 6 draws 3 points, and an odd trailing float is ignored.
        for (int i = 0, length = vertexCount / 2; i < length; i++) {
            int off = i * 2 + baseIndex;
            drawPoint(dc, pointBuffer[off], pointBuffer[off + 1], brush, pen);
        }
    }
    /**
     * Draw a point
     *
     * @param x X-coordinate of the point
     * @param y Y-coordinate of the point
     * @param brush The stroke brush
     * @param pen The fill pen
     */
    public abstract void drawPoint(RenderContext dc, float x, float y, Brush brush, ColorSource pen);
}
