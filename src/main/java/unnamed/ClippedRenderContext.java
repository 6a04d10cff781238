/*
 * A render context that forwards all drawing to an inner context while restricting it to a
 * rectangle. begin saves the inner context's state, clips it and can translate the origin to the
 * clip's corner. end restores that state, so each begin needs a matching end and every call must
 * fall between them. Width and height report the clip's size, so code drawing through this context
 * sees the clip as its whole area.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Render context that passes every call to another one, clipped to a rectangle (and moved to its
 * top-left corner when asked) between begin and end.
 */
public class ClippedRenderContext extends RenderContext {
    /**
     * Set by begin and cleared by end; every forwarding call needs it set.
     */
    public RenderContext inner;
    /**
     * Holds its own copy of the clip, so later changes to the rect passed to begin do not affect
     * the reported size.
     */
    public final Rect clip = new Rect();

    public void begin(RenderContext inner, Rect clip, boolean translateToClip) {
        this.inner = inner;
        this.clip.set(clip);
        // Saving first lets end undo both the clip and the translation with a single restore.
        inner.save();
        inner.clipRect(clip.left, clip.top, clip.right, clip.bottom);
        // The translation comes after clipRect, so the clip is given in the inner context's
        // untranslated coordinates.
        if (translateToClip) {
            inner.translate(clip.left, clip.top);
        }
    }

    public void end() {
        inner.restore();
        inner = null;
    }

    @Override
    public void save() {
        inner.save();
    }

    @Override
    public void restore() {
        inner.restore();
    }

    @Override
    public void translate(float x, float y) {
        inner.translate(x, y);
    }

    @Override
    public void scale(float sx, float sy) {
        inner.scale(sx, sy);
    }

    @Override
    public void rotate(float angle) {
        inner.rotate(angle);
    }

    @Override
    public void clipRect(float left, float top, float right, float bottom) {
        inner.clipRect(left, top, right, bottom);
    }

    @Override
    public int getWidth() {
        // The clip's size is reported even when drawing is not translated to the clip's corner.
        return clip.width();
    }

    @Override
    public int getHeight() {
        return clip.height();
    }

    @Override
    public void drawLine(float x1, float y1, float x2, float y2, Brush pen) {
        inner.drawLine(x1, y1, x2, y2, pen);
    }

    @Override
    public void drawLines(float[] points, int offset, int count, Brush pen) {
        inner.drawLines(points, offset, count, pen);
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, Brush pen) {
        inner.drawRect(left, top, right, bottom, pen);
    }

    @Override
    public void fillRect(float left, float top, float right, float bottom, ColorSource brush) {
        inner.fillRect(left, top, right, bottom, brush);
    }

    @Override
    public void drawEllipse(float centerX, float centerY, float width, float height, Brush pen, ColorSource brush) {
        inner.drawEllipse(centerX, centerY, width, height, pen, brush);
    }

    @Override
    public void fillTriangleStrip(float[] points, int offset, int count, ColorSource brush) {
        inner.fillTriangleStrip(points, offset, count, brush);
    }

    @Override
    public void drawVertices(float[] points, int offset, int count, ColorSource brush) {
        inner.drawVertices(points, offset, count, brush);
    }

    @Override
    public void drawText(TextTarget font, float x, float y, int color, String text) {
        inner.drawText(font, x, y, color, text);
    }

    @Override
    public TextBuilder createTextBuilder(TextTarget font, int color) {
        return inner.createTextBuilder(font, color);
    }

    @Override
    public void drawBitmap(Sized bitmap, float x, float y, float opacity) {
        inner.drawBitmap(bitmap, x, y, opacity);
    }

    @Override
    public void drawBitmap(BitmapSource bitmap, int[] pixels, int offset) {
        inner.drawBitmap(bitmap, pixels, offset);
    }

    @Override
    public void drawSprites(Sized sprite, float[] points, int offset, int count, float opacity) {
        inner.drawSprites(sprite, points, offset, count, opacity);
    }

    @Override
    public void drawCanvas(RenderTarget target, CanvasCallback<Canvas> callback) {
        inner.drawCanvas(target, callback);
    }

    /**
     * Nothing is released: begin passes the inner context in, and this class only borrows it.
     */
    @Override
    public void dispose() {
    }
}
