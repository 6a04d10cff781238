/*
 * Wraps an Android Canvas for one frame at a time: beginFrame saves it, the draw calls run, and
 * endFrame restores it. Pens, brushes, fonts and bitmaps are cast back to the canvas factory's
 * types, and text can be batched through one reused CanvasTextBuilder. The scratch rect and path
 * are shared, so each draw call overwrites them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;

/**
 * Render context of the canvas surface: draws with an Android Canvas, using the pens
 * (StrokeRenderableSeries), fill brushes (BrushBase), fonts (TextMeasurer) and bitmaps
 * (BitmapResource) that CanvasBrushFactory makes.
 */
public class CanvasRenderContext extends RenderContext {
    /**
     * Set only between beginFrame and endFrame; draw calls outside a frame have no canvas.
     */
    public Canvas canvas;
    public int width;
    public int height;

    public final RectF rect = new RectF();
    public final Path path = new Path();
    /**
     * The filter flag smooths bitmaps that are drawn scaled.
     */
    public final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final CanvasTextBuilder textBuilder = new CanvasTextBuilder();

    /**
     * Starts a frame on the canvas; every draw call until endFrame goes to it.
     */
    public void beginFrame(Canvas canvas, int width, int height) {
        this.canvas = canvas;
        this.width = width;
        this.height = height;
        // Matched by the restore in endFrame, which undoes any transforms and clips the frame
        // leaves.
        canvas.save();
    }

    public void endFrame() {
        // endFrame without an open frame does nothing.
        if (canvas != null) {
            canvas.restore();
            canvas = null;
        }
    }

    @Override
    public void save() {
        canvas.save();
    }

    @Override
    public void restore() {
        canvas.restore();
    }

    @Override
    public void translate(float x, float y) {
        canvas.translate(x, y);
    }

    @Override
    public void scale(float sx, float sy) {
        canvas.scale(sx, sy);
    }

    @Override
    public void rotate(float angle) {
        canvas.rotate(angle);
    }

    @Override
    public void clipRect(float left, float top, float right, float bottom) {
        canvas.clipRect(left, top, right, bottom);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public static StrokeRenderableSeries<?> pen(Brush pen) {
        // Only pens of the canvas factory can draw here; a hidden pen draws nothing.
        return pen.isHidden() ? null : (StrokeRenderableSeries<?>) pen;
    }

    @Override
    public void drawLine(float x1, float y1, float x2, float y2, Brush pen) {
        final StrokeRenderableSeries<?> p = pen(pen);
        if (p != null) p.drawLine(canvas, x1, y1, x2, y2);
    }

    @Override
    public void drawLines(float[] points, int offset, int count, Brush pen) {
        final StrokeRenderableSeries<?> p = pen(pen);
        // Canvas.drawLines takes four floats per segment, so with fewer than four there is nothing
        // to draw.
        if (p != null && count >= 4) p.drawLines(canvas, points, offset, count);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Brush pen) {
        final StrokeRenderableSeries<?> p = pen(pen);
        if (p != null) p.drawRect(canvas, left, top, right, bottom);
    }

    @Override
    public void fillRect(float left, float top, float right, float bottom, ColorSource brush) {
        // Corners may come in any order: (30, 40) to (10, 20) becomes the rect (10, 20, 30, 40).
        rect.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
        ((BrushBase<?>) brush).drawRectangle(canvas, rect);
    }

    @Override
    public void drawEllipse(float centerX, float centerY, float width, float height, Brush pen, ColorSource brush) {
        rect.set(centerX - width / 2, centerY - height / 2, centerX + width / 2, centerY + height / 2);
        // The fill is drawn first so the outline lies on top; either one may be null.
        if (brush != null) {
            ((BrushBase<?>) brush).drawEllipse(canvas, rect);
        }
        final StrokeRenderableSeries<?> p = pen == null ? null : pen(pen);
        if (p != null) p.drawOval(canvas, rect);
    }

    @Override
    public void fillTriangleStrip(float[] points, int offset, int count, ColorSource brush) {
        path.rewind();
        // Vertex i closes a triangle with the two before it.
        for (int i = offset + 4; i + 1 < offset + count; i += 2) {
            // With offset 0 and count 8 (four vertices), i takes the values 4 and 6 and adds
            // triangles over floats (0, 2, 4) and (2, 4, 6); fewer than six floats leave the path
            // empty.
            addTriangle(points, i - 4, i - 2, i);
        }
        ((BrushBase<?>) brush).drawPath(canvas, path);
        // Rewound again so the shared path holds nothing between calls.
        path.rewind();
    }

    @Override
    public void drawVertices(float[] points, int offset, int count, ColorSource brush) {
        // Vertices are drawn as a triangle strip.
        fillTriangleStrip(points, offset, count, brush);
    }

    public final void addTriangle(float[] points, int a, int b, int c) {
        path.moveTo(points[a], points[a + 1]);
        path.lineTo(points[b], points[b + 1]);
        path.lineTo(points[c], points[c + 1]);
        path.close();
    }

    /**
     * y is the top of the text line, not its baseline.
     */
    @Override
    public void drawText(TextTarget font, float x, float y, int color, String text) {
        final Paint paint = ((TextMeasurer) font).paint;
        paint.setColor(color);
        // ascent is negative, so subtracting it moves the baseline down: y 100 with ascent -12
        // puts the baseline at 112.
        canvas.drawText(text, x, y - paint.ascent(), paint);
    }

    @Override
    public TextBuilder createTextBuilder(TextTarget font, int color) {
        return textBuilder.begin((TextMeasurer) font, color);
    }

    @Override
    public void drawBitmap(Sized bitmap, float x, float y, float opacity) {
        // One shared paint, so every bitmap draw sets its own alpha.
        bitmapPaint.setAlpha(ColorUtils.toAlpha(opacity));
        canvas.drawBitmap(((BitmapResource) bitmap).bitmap, x, y, bitmapPaint);
    }

    @Override
    public void drawBitmap(BitmapSource bitmap, int[] pixels, int offset) {
        // Fills the whole bitmap with a stride equal to its width, so pixels must hold width ×
        // height values from offset on.
        final int w = bitmap.getWidth();
        ((BitmapResource) bitmap).bitmap.setPixels(pixels, offset, w, 0, 0, w, bitmap.getHeight());
    }

    @Override
    public void drawSprites(Sized sprite, float[] points, int offset, int count, float opacity) {
        // Each (x, y) pair places one copy's top-left corner; an odd trailing float is skipped.
        for (int i = offset; i + 1 < offset + count; i += 2) {
            drawBitmap(sprite, points[i], points[i + 1], opacity);
        }
    }

    @Override
    public void drawCanvas(RenderTarget target, CanvasCallback<Canvas> callback) {
        // A new Canvas over the target bitmap on each call, so whatever the callback draws lands
        // in that bitmap.
        callback.apply(new Canvas(((BitmapResource) target).bitmap));
    }

    @Override
    public void dispose() {
        textBuilder.clear();
    }

    /**
     * Gathers labels of one font and colour and draws them all at flush.
     */
    public final class CanvasTextBuilder implements TextBuilder {
        /**
         * Kept in step: text i is drawn at positions.values[2i] and [2i + 1].
         */
        public final ArrayList<String> texts = new ArrayList<>();
        public final FloatValuesBuffer positions = new FloatValuesBuffer();
        public TextMeasurer font;
        public int color;

        public CanvasTextBuilder begin(TextMeasurer font, int color) {
            // Beginning again drops any labels that were never flushed.
            clear();
            this.font = font;
            this.color = color;
            return this;
        }

        @Override
        public TextBuilder addText(float x, float y, String text) {
            texts.add(text);
            positions.add(x, y);
            return this;
        }

        @Override
        public void flush() {
            for (int i = 0, n = texts.size(); i < n; i++) {
                drawText(font, positions.values[2 * i], positions.values[2 * i + 1], color, texts.get(i));
            }
            // Cleared after drawing, so the same labels are never drawn twice.
            clear();
        }

        public void clear() {
            texts.clear();
            // Only the size is reset; the array is kept for reuse.
            positions.size = 0;
            font = null;
        }
    }

    /**
     * Growable float pairs.
     */
    public static final class FloatValuesBuffer {
        public float[] values = new float[64];
        public int size;

        public void add(float x, float y) {
            // Doubles when full: 64 floats hold 32 pairs, and the 33rd pair grows the array to
            // 128.
            if (size + 2 > values.length) {
                values = java.util.Arrays.copyOf(values, values.length * 2);
            }
            values[size++] = x;
            values[size++] = y;
        }
    }
}
