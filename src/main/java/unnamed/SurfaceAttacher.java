/*
 * Two static helpers with no state. Both cast the surface to View, so a RenderSurface that is not
 * a View throws ClassCastException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Puts a render surface's view into a container, filling it, as the first child, so the container's
 * other children (overlays of a chart surface) draw over it; and takes it out again. A null surface
 * is ignored by both.
 */
public final class SurfaceAttacher {
    private SurfaceAttacher() {
    }

    public static void attach(ViewGroup container, RenderSurface renderSurface) {
        if (renderSurface != null) {
            // Adding a view that already has a parent throws IllegalStateException, so detach must
            // come before attaching the same surface again.
            container.addView((View) renderSurface, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public static void detach(ViewGroup container, RenderSurface renderSurface) {
        if (renderSurface != null) {
            container.removeView((View) renderSurface);
        }
    }
}
