/*
 * Wraps one frame's render context. beginDraw sets it as the inner context and sets the clip to
 * the whole frame, the helpers draw through it, and clear drops it. Drawing is therefore valid
 * only between beginDraw and clear.
 */
package unnamed;

/**
 * Render context through which SeriesDrawingManager draws a frame: passes every call to the
 * frame's context given to beginDraw, and adds the rectangle helpers of the series renderer.
 */
public final class ShapeDrawer extends ClippedRenderContext {
    public void beginDraw(RenderContext dc, RangeHost range) {
        inner = dc;
        clip.set(0, 0, dc.getWidth(), dc.getHeight());
    }

    /**
     * The rectangle at (x, y) of the given size, drawn with the pen.
     */
    public void fillRect(float x, float y, float width, float height, Brush pen) {
        inner.drawRect(x, y, x + width, y + height, pen);
    }

    /**
     * The bitmap stretched over the rectangle at (x, y) of the given size.
     */
    public void drawRect(Sized bitmap, float x, float y, float width, float height, float cornerRadius) {
        inner.save();
        inner.translate(x, y);
        // A 10 by 20 bitmap drawn into a 40 by 40 rectangle scales by 4 and 2; save and restore
        // keep the translate and scale local to this call.
        inner.scale(width / bitmap.getWidth(), height / bitmap.getHeight());
        inner.drawBitmap(bitmap, 0, 0);
        inner.restore();
    }

    public void clear() {
        inner = null;
    }
}
