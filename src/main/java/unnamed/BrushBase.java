/*
 * Keeps a paint style, an opacity and a scope; a subclass draws each path, ellipse or rectangle by
 * first calling updateShaderForRect or updateShaderForPath. Since one paint serves every shape,
 * the style has to be reapplied before each shape.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Canvas fill brush made from a paint style. Before each shape the style is applied to the paint
 * for the shape's bounds (PerPrimitive) or for the whole canvas (PerScreen).
 */
public abstract class BrushBase<T extends PaintStyle> extends PaintHolder implements ColorSource {
    public final T style;
    public final float opacity;
    public final ModifierScope scope;
    public final RectF bounds = new RectF();

    public BrushBase(T style, float opacity, ModifierScope scope) {
        this.style = style;
        this.opacity = opacity;
        this.scope = scope;
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    public final void updateShaderForRect(Canvas canvas, RectF rect) {
        if (scope == ModifierScope.PerPrimitive) {
            // Width and height are truncated to int but never below 1, so a 0.4-pixel-wide rect
            // still passes width 1; the origin is truncated too.
            style.applyPaintWithAlpha(paint, opacity, (int) rect.left, (int) rect.top, Math.max(1, (int) rect.width()), Math.max(1, (int) rect.height()));
        } else {
            style.applyPaintWithAlpha(paint, opacity, 0, 0, canvas.getWidth(), canvas.getHeight());
        }
    }

    public final void updateShaderForPath(Canvas canvas, Path path) {
        // bounds is a shared scratch rect that every path overwrites.
        path.computeBounds(bounds, true);
        updateShaderForRect(canvas, bounds);
    }

    public abstract void drawPath(Canvas canvas, Path path);

    public abstract void drawEllipse(Canvas canvas, RectF rect);

    public abstract void drawRectangle(Canvas canvas, RectF rect);
}
