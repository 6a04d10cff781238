/*
 * Picks the concrete drawing object for each style: HandleStyle pens become StrokeRenderer and
 * other pens SolidPen; radial gradient fills become ShapeRenderer, bitmap fills TextureBrush2 and
 * all others StyleBrush. CanvasRenderContext casts what it receives back to these types, so a pen
 * or brush from another factory fails the cast there.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Brush factory of the canvas surface: pens are StrokeRenderableSeries, fill brushes BrushBase,
 * fonts TextMeasurer and bitmaps BitmapResource, all cached by ResourceCache.
 */
public class CanvasBrushFactory extends ResourceCache {

    @Override
    public Brush newStroke(StrokeStyle style, float opacity) {
        // Specific style types are checked first and the plain fallback comes last, since a
        // subtype would also match the fallback.
        if (style instanceof HandleStyle) {
            return new StrokeRenderer((HandleStyle) style, opacity);
        }
        return new SolidPen(style, opacity);
    }

    @Override
    public ColorSource newFill(PaintStyle style, ModifierScope scope, float opacity) {
        if (style instanceof RadialGradientStyle) {
            return new ShapeRenderer((RadialGradientStyle) style, opacity, scope);
        }
        if (style instanceof BitmapFillStyle) {
            return new TextureBrush2((BitmapFillStyle) style, opacity, scope);
        }
        return new StyleBrush(style, opacity, scope);
    }

    @Override
    public TextTarget newLabelPlacer(FontStyle style) {
        return new TextMeasurer(style);
    }

    @Override
    public BitmapSource createImageBrushRegion(Bitmap bitmap, RectF region) {
        // Wraps the given region of an existing bitmap.
        return new BitmapResource(bitmap, region);
    }

    @Override
    public BitmapSource createSurface(int width, int height) {
        return new BitmapResource(width, height);
    }

    @Override
    public RenderTarget createGrid(int width, int height) {
        // Surfaces and grid targets are both blank bitmaps of the given size, so drawCanvas can
        // wrap either one in a Canvas.
        return new BitmapResource(width, height);
    }

    /**
     * Pen of a plain stroke style: the paint set up at construction draws every shape as is.
     */
    public static final class SolidPen extends StrokeRenderableSeries<StrokeStyle> {
        public SolidPen(StrokeStyle style, float opacity) {
            super(style, opacity);
        }

        @Override
        public void beginDraw(Canvas canvas) {
        }
    }

    /**
     * Fill brush of a solid or linear gradient style.
     */
    public static final class StyleBrush extends BrushBase<PaintStyle> {
        public StyleBrush(PaintStyle style, float opacity, ModifierScope scope) {
            super(style, opacity, scope);
        }

        @Override
        public int getColor() {
            // The style's colour with the brush opacity applied through ColorUtils.withAlpha.
            return ColorUtils.withAlpha(style.getColor(), opacity);
        }

        @Override
        public void drawPath(Canvas canvas, Path path) {
            // The shader is applied again before every shape because all shapes of this brush
            // share one paint.
            updateShaderForPath(canvas, path);
            canvas.drawPath(path, paint);
        }

        @Override
        public void drawEllipse(Canvas canvas, RectF rect) {
            updateShaderForRect(canvas, rect);
            canvas.drawOval(rect, paint);
        }

        @Override
        public void drawRectangle(Canvas canvas, RectF rect) {
            updateShaderForRect(canvas, rect);
            canvas.drawRect(rect, paint);
        }
    }
}
