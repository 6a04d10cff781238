/*
 * Static helpers for touch points: the midpoint of two fingers, and a point moved away from a
 * finger.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Where a touch modifier puts its point for the fingers on the screen.
 */
public final class TouchGeometry {
    private TouchGeometry() {
    }

    /**
     * Returns a new point on each call.
     */
    public static PointF midpoint(float x0, float y0, float x1, float y1) {
        return new PointF((x0 + x1) / 2f, (y0 + y1) / 2f);
    }

    /**
     * Moves the point away from under the finger: by offset in pixels when one is given, else by
     * radius (in dp, converted by mapper) towards the anchor side.
     */
    public static void offsetTouchPoint(PointF point, ValueToIndexMapper mapper, PointF offset, AnchorPosition anchor, float radius) {
        // An offset wins over the anchor, and radius is then ignored.
        if (offset != null) {
            point.offset(offset.x, offset.y);
            return;
        }
        // dpToPx gives whole pixels: if it maps 10 dp to 20 px, TopLeft moves the point by (-20,
        // -20). Screen y grows downward, so Top subtracts and Bottom adds.
        final int distance = mapper.dpToPx(radius);
        // anchor must be non-null here; an anchor value that none of the cases names leaves the
        // point unmoved.
        switch (anchor) {
            case Left: point.x -= distance; break;
            case Top: point.y -= distance; break;
            case Right: point.x += distance; break;
            case Bottom: point.y += distance; break;
            case TopLeft: point.offset(-distance, -distance); break;
            case TopRight: point.offset(distance, -distance); break;
            case BottomLeft: point.offset(-distance, distance); break;
            case BottomRight: point.offset(distance, distance); break;
        }
    }
}
