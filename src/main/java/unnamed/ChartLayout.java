package unnamed;

import android.graphics.Rect;

/**
 * Combines several host roles with a measured width and height and per-item measuring.
 */
public interface ChartLayout extends RenderHost, SceneController, Refreshable, Closeable2, Releasable {
    int getHeight();

    int getWidth();

    void invalidateLayout();

    void measureItem(BrushFactory brushFactory, Rect rect);
}
