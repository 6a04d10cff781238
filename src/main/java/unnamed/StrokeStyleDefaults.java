/*
 * Holds five shared PointsDrawer instances as static finals, created once when the class loads;
 * callers pick one by its field. The two drawers defined here walk the values four floats per
 * rectangle. Each casts the paint to the type its draw call needs, so a paint of any other type
 * throws ClassCastException.
 */
package unnamed;

/**
 * The shared drawers StrokeStyles hands out, one per kind of geometry the series drawing natives
 * write: line segments (x1, y1, x2, y2) drawn with a pen, triangle strips of areas filled with a
 * brush, and rectangles (left, top, right, bottom) filled with a brush or outlined with a pen.
 */
final class StrokeStyleDefaults {
    static final PointsDrawer defaultStyle = new PolylineDrawer();
    static final PointsDrawer flatStyle = new LineRenderer();
    static final PointsDrawer roundStyle = new FloatArrayDrawer();
    static final PointsDrawer squareStyle = new FilledRectsDrawer();
    static final PointsDrawer noneStyle = new OutlinedRectsDrawer();

    private StrokeStyleDefaults() {
    }

    /**
     * Fills each rectangle with the brush; paint must be a ColorSource.
     */
    static final class FilledRectsDrawer implements PointsDrawer {
        @Override
        public void drawPoints(RenderContext renderContext, Paint2 paint, float[] values, int offset, int count) {
            final ColorSource brush = (ColorSource) paint;
            // Steps four values at a time from offset and stops when fewer than four remain:
            // offset 0 and count 10 draw rectangles from indices 0 and 4 and ignore the last two
            // values.
            for (int i = offset; i + 3 < offset + count; i += 4) {
                renderContext.fillRect(values[i], values[i + 1], values[i + 2], values[i + 3], brush);
            }
        }
    }

    /**
     * Outlines each rectangle with the pen; paint must be a Brush.
     */
    static final class OutlinedRectsDrawer implements PointsDrawer {
        @Override
        public void drawPoints(RenderContext renderContext, Paint2 paint, float[] values, int offset, int count) {
            final Brush pen = (Brush) paint;
            // Same stepping as the filled drawer; a count below 4 draws nothing.
            for (int i = offset; i + 3 < offset + count; i += 4) {
                renderContext.drawRect(values[i], values[i + 1], values[i + 2], values[i + 3], pen);
            }
        }
    }
}
