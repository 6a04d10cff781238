/*
 * Draws a triangle marker into a canvas the size of the marker, using one reused Path.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * Triangle point-marker canvas renderer: fills then strokes an upward triangle, apex at the top
 * middle, base along the bottom, inset by half the stroke.
 */
public final class TriangleBorderDrawer implements BitmapCacheRenderer.CanvasRenderer {
    public final Path path = new Path();

    @Override
    public void renderToCanvas(Canvas canvas, Paint strokePaint, Paint fillPaint) {
        // The stroke straddles the path, so insetting by half its width keeps it inside the
        // canvas: a 4 px stroke on a 20 px canvas gives corners at (10, 2), (18, 18) and (2, 18).
        final float inset = strokePaint.getStrokeWidth() / 2;
        final float width = canvas.getWidth();
        final float height = canvas.getHeight();

        // rewind reuses the path's storage across calls.
        path.rewind();
        path.moveTo(width / 2, inset);
        path.lineTo(width - inset, height - inset);
        path.lineTo(inset, height - inset);
        path.close();

        // Fill first so the stroke is drawn over its edge.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, strokePaint);
    }
}
