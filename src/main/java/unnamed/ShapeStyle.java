/*
 * A marker shape with its size, stroke and fill; renderWithCache draws it at many points in one
 * call, with the styles and opacity passed in per call.
 */
package unnamed;

/**
 * A point marker: a shape of a given size, drawn with a stroke and a fill at each point of a
 * series.
 */
public interface ShapeStyle {
    int getWidth();

    int getHeight();

    StrokeStyle getStrokeStyle();

    PaintStyle getPaintStyle();

    void invalidate();

    /**
     * Draws the marker at the interleaved x,y pairs of points, from offset on; count counts floats.
     */
    void renderWithCache(RenderContext renderContext, BrushFactory factory, StrokeStyle strokeStyle, PaintStyle paintStyle,
                         float opacity, float[] points, int offset, int count);
}
