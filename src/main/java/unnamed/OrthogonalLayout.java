/*
 * Adds size queries, layout and axis invalidation, and measurement against a rect to the render
 * and refresh contracts.
 */
package unnamed;

import android.graphics.Rect;

/**
 * The part laid out across an axis (its title): measured first, then placed in a rect, drawn and
 * rebuilt on refresh.
 */
public interface OrthogonalLayout extends RenderHost, Refreshable {
    int getWidth();

    int getHeight();

    void invalidateLayout();

    void invalidateAxis();

    void measureItem(BrushFactory brushFactory, Rect rect);
}
