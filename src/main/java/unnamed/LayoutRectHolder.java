/*
 * An element placed by layoutArea with absolute edges, which exposes the rect it got and its size.
 */
package unnamed;

import android.graphics.Rect;

/**
 * An element laid out into a rectangle it keeps itself, rather than by measure and layout.
 */
public interface LayoutRectHolder {
    int getLayoutWidth();

    int getLayoutHeight();

    Rect getLayoutRect();

    void layoutArea(int left, int top, int right, int bottom);
}
