/*
 * Static helpers for touch points: clamping a point in place into a width by height box, and the
 * straight-line distance between two points, computed with Math.hypot.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Point helpers of the modifiers.
 */
public final class PointUtils {
    /**
     * Moves the point into the rectangle from (0, 0) to (width, height).
     */
    public static void clipToBounds(PointF point, float width, float height) {
        point.x = Math.max(0f, Math.min(point.x, width));
        point.y = Math.max(0f, Math.min(point.y, height));
    }

    public static double distance(float x1, float y1, float x2, float y2) {
        return Math.hypot(x2 - x1, y2 - y1);
    }
}
