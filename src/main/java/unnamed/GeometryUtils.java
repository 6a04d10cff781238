package unnamed;

/**
 * Distances in pixels used by hit tests.
 */
public final class GeometryUtils {
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Distance from (x, y) to the segment (x1, y1)-(x2, y2); a point beyond an end measures to that
     * end.
     */
    public static float distanceToSegment(float x, float y, float x1, float y1, float x2, float y2) {
        final float dx = x2 - x1;
        final float dy = y2 - y1;
        final float lengthSquared = dx * dx + dy * dy;

        if (lengthSquared == 0) {
            return distance(x, y, x1, y1);
        }

        final float t = Math.max(0, Math.min(1, ((x - x1) * dx + (y - y1) * dy) / lengthSquared));

        return distance(x, y, x1 + t * dx, y1 + t * dy);
    }
}
