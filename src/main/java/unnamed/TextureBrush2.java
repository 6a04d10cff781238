/*
 * Brush that fills shapes with a bitmap. Each draw method first fits the paint's shader to the
 * shape's path or rectangle, then draws with that paint. getColor is unsupported, since the fill
 * is an image rather than a single color.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

public class TextureBrush2 extends BrushBase<BitmapFillStyle> {
    public TextureBrush2(BitmapFillStyle texture, float opacity, ModifierScope drawBounds) {
        super(texture, opacity, drawBounds);
    }

    @Override
    public final int getColor() {
        // Callers must not ask this brush for a color; the call always throws.
        throw new UnsupportedOperationException("TextureBrush doesn't have color code");
    }

    @Override
    public void drawPath(Canvas canvas, Path path) {
        // The shader is refitted before every draw, so the texture follows the current shape
        // rather than the previous one.
        this.updateShaderForPath(canvas, path);
        canvas.drawPath(path, this.paint);
    }

    @Override
    public void drawEllipse(Canvas canvas, RectF rect) {
        this.updateShaderForRect(canvas, rect);
        canvas.drawOval(rect, this.paint);
    }

    @Override
    public void drawRectangle(Canvas canvas, RectF rect) {
        this.updateShaderForRect(canvas, rect);
        canvas.drawRect(rect, this.paint);
    }
}
