package unnamed;

import android.graphics.Rect;

/**
 * Combines several host roles with row and column counts and per-item measuring.
 */
public interface ChartLayout extends RenderHost, SceneController, Refreshable, Closeable2, Releasable {
    int getColumnCount();

    int getRowCount();

    void invalidateLayout();

    void measureItem(BrushFactory brushFactory, Rect rect);
}
