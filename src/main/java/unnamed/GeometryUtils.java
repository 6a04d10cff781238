package unnamed;

/**
 * Plane geometry in pixels, in screen coordinates (y grows downward): distances used by hit tests
 * and the side of a line used by the modifiers.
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

    /**
     * True when (x, y) lies above the line through (x1, y1) and (x2, y2), seen from the first
     * point toward the second; points on the line or below it give false.
     */
    public static boolean sideOfLine(float x, float y, float x1, float y1, float x2, float y2) {
        return (x2 - x1) * (y - y1) - (y2 - y1) * (x - x1) < 0;
    }
}
