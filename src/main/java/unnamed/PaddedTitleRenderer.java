/*
 * Wraps another title renderer and forwards measuring, invalidation, drawing and disposal to it
 * unchanged. Only the desired size and the rect it is arranged in are adjusted by the four
 * paddings.
 */
package unnamed;

import android.graphics.Rect;

/**
 * Gives a title renderer room around it: the paddings add to its desired size and are taken off
 * the rect it is placed in.
 */
public final class PaddedTitleRenderer implements AxisTitleRenderer {
    public final AxisTitleRenderer renderer;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    /**
     * Scratch rect reused by every arrange, so the wrapped renderer is handed the same instance
     * each time.
     */
    public final Rect innerRect = new Rect();

    public PaddedTitleRenderer(AxisTitleRenderer renderer, int left, int top, int right, int bottom) {
        this.renderer = renderer;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void measure(Axis2 axis) {
        renderer.measure(axis);
    }

    /**
     * A title with no size takes no padding either.
     */
    @Override
    public int getDesiredWidth() {
        int width = renderer.getDesiredWidth();
        // With left 4 and right 6, a width of 30 becomes 40, while a width of 0 or less gives 0.
        return width > 0 ? width + left + right : 0;
    }

    @Override
    public int getDesiredHeight() {
        int height = renderer.getDesiredHeight();
        return height > 0 ? height + top + bottom : 0;
    }

    @Override
    public void arrange(Rect rect, Axis2 axis) {
        // A rect from left 0 to right 100 with paddings 4 and 6 gives an inner span from 4 to 94.
        innerRect.set(rect.left + left, rect.top + top, rect.right - right, rect.bottom - bottom);
        renderer.arrange(innerRect, axis);
    }

    @Override
    public void invalidateAxis() {
        renderer.invalidateAxis();
    }

    @Override
    public void drawAxis(RenderContext renderContext, BrushFactory brushFactory) {
        renderer.drawAxis(renderContext, brushFactory);
    }

    @Override
    public void dispose() {
        renderer.dispose();
    }
}
