/*
 * Abstract drawing operations that each surface implements: state and transforms, clipping, lines,
 * rectangles, ellipses, triangle strips, text, bitmaps and sprites. The array-taking calls read
 * count floats starting at offset. count is therefore a float count, not a shape count: 16 floats
 * are four line segments, or eight strip vertices, or eight sprite positions.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * Drawing API of a render surface: transforms and clipping, pens (Brush) for lines and outlines,
 * fill brushes (ColorSource) for areas, text, bitmaps and sprites. The canvas surface draws with
 * CanvasRenderContext, the OpenGL surfaces with GLRenderContext.
 */
public abstract class RenderContext implements Closeable2 {
    public abstract void save();

    public abstract void restore();

    public abstract void translate(float x, float y);

    public abstract void scale(float sx, float sy);

    /**
     * Rotates by degrees, clockwise.
     */
    public abstract void rotate(float angle);

    public abstract void clipRect(float left, float top, float right, float bottom);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void drawLine(float x1, float y1, float x2, float y2, Brush pen);

    /**
     * Draws count / 4 separate segments (x1, y1, x2, y2) starting at offset.
     */
    public abstract void drawLines(float[] points, int offset, int count, Brush pen);

    /**
     * drawRect outlines with a pen while fillRect fills with a ColorSource brush; a bordered box
     * needs both calls.
     */
    public abstract void drawRect(float left, float top, float right, float bottom, Brush pen);

    public abstract void fillRect(float left, float top, float right, float bottom, ColorSource brush);

    /**
     * Fills and outlines the ellipse of the given size centred on (centerX, centerY).
     */
    public abstract void drawEllipse(float centerX, float centerY, float width, float height, Brush pen, ColorSource brush);

    /**
     * Fills a triangle strip of count / 2 vertices.
     */
    public abstract void fillTriangleStrip(float[] points, int offset, int count, ColorSource brush);

    /**
     * Fills the triangle strip of count / 2 vertices, the layout of area geometry.
     */
    public abstract void drawVertices(float[] points, int offset, int count, ColorSource brush);

    /**
     * Text is drawn with a TextTarget font and a separate int colour, and createTextBuilder binds
     * the same pair.
     */
    public abstract void drawText(TextTarget font, float x, float y, int color, String text);

    public abstract TextBuilder createTextBuilder(TextTarget font, int color);

    public abstract void drawBitmap(Sized bitmap, float x, float y, float opacity);

    public final void drawBitmap(Sized bitmap, float x, float y) {
        drawBitmap(bitmap, x, y, 1f);
    }

    /**
     * Replaces the pixels of the bitmap source, row by row from offset.
     */
    public abstract void drawBitmap(BitmapSource bitmap, int[] pixels, int offset);

    /**
     * Draws the sprite with its top-left corner at each (x, y) pair, count / 2 of them.
     */
    public abstract void drawSprites(Sized sprite, float[] points, int offset, int count, float opacity);

    /**
     * Lets the callback draw into the target through an Android Canvas.
     */
    public abstract void drawCanvas(RenderTarget target, CanvasCallback<Canvas> callback);
}
