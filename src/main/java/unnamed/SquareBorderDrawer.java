/*
 * Draws one square marker filling its whole canvas, with the fill laid down before the outline.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Square point-marker canvas renderer: fills then strokes a rectangle inset by half the stroke.
 */
public final class SquareBorderDrawer implements BitmapCacheRenderer.CanvasRenderer {
    public final RectF bounds = new RectF();

    @Override
    public void renderToCanvas(Canvas canvas, Paint strokePaint, Paint fillPaint) {
        // The stroke straddles the rectangle's edge, so an inset of half its width keeps it on the
        // canvas: a 4-pixel stroke on a 20 by 20 canvas draws from 2 to 18.
        final float inset = strokePaint.getStrokeWidth() / 2;

        bounds.set(inset, inset, canvas.getWidth() - inset, canvas.getHeight() - inset);

        canvas.drawRect(bounds, fillPaint);
        canvas.drawRect(bounds, strokePaint);
    }
}
