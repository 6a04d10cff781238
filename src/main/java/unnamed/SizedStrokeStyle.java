/*
 * Each triple becomes one ellipse, filled with the cast paint and drawn with no stroke.
 */
package unnamed;

/**
 * Draws bubbles: (x, y, size) triples, each a filled ellipse whose diameter is the size scaled by
 * percent (1 keeps the size). paint must be a ColorSource.
 */
public final class SizedStrokeStyle implements PointsDrawer {
    public final float percent;

    public SizedStrokeStyle(float percent) {
        this.percent = percent;
    }

    @Override
    public void drawPoints(RenderContext renderContext, Paint2 paint, float[] values, int offset, int count) {
        final ColorSource fill = (ColorSource) paint;
        // The loop needs all three floats of a triple to lie before offset + count, so a trailing
        // partial triple is skipped: count 7 draws two bubbles.
        for (int i = offset; i + 2 < offset + count; i += 3) {
            final float size = values[i + 2] * percent;
            renderContext.drawEllipse(values[i], values[i + 1], size, size, null, fill);
        }
    }
}
