/*
 * Scopes the drawing of one axis part. prepare saves the render context, moves its origin to the
 * rect's top-left corner and optionally clips. reset restores the context, so every prepare needs
 * one reset.
 */
package unnamed;

import android.graphics.Rect;

/**
 * One part of an axis being drawn: the render context moved to the part's rect (and clipped to
 * it when asked) until reset.
 */
public final class LayoutBounds {
    public RenderContext renderContext;
    public final Rect rect = new Rect();

    public void prepare(RenderContext renderContext, Rect rect, boolean clip) {
        this.renderContext = renderContext;
        this.rect.set(rect);
        renderContext.save();
        renderContext.translate(rect.left, rect.top);
        if (clip) {
            // The clip uses the translated coordinates, so it starts at 0,0 and not at rect.left
            // and rect.top.
            renderContext.clipRect(0, 0, rect.width(), rect.height());
        }
    }

    public void reset() {
        // With the guard, a second reset, or a reset with no prepare before it, does nothing.
        if (renderContext != null) {
            renderContext.restore();
            renderContext = null;
        }
    }

    public int getWidth() {
        return rect.width();
    }

    public int getHeight() {
        return rect.height();
    }
}
