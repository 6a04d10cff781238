/*
 * Draws a filled and stroked oval over the whole canvas, inset by half the stroke width so the
 * stroke stays inside the canvas.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class OvalBorderDrawer implements BitmapCacheRenderer.CanvasRenderer {
    public final RectF bounds = new RectF();

    @Override
    public void renderToCanvas(Canvas canvas, Paint strokePaint, Paint fillPaint) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        float strokeWidth = strokePaint.getStrokeWidth();

        // For example, a 4-pixel stroke on a 100 by 60 canvas gives bounds from 2,2 to 98,58.
        float inset = strokeWidth / 2;

        bounds.set(inset, inset, width - inset, height - inset);

        // The fill is drawn first so the outline stays on top.
        canvas.drawOval(bounds, fillPaint);
        canvas.drawOval(bounds, strokePaint);
    }
}
