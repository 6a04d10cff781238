package unnamed;

/**
 * Plane geometry helpers of the modifiers, in screen coordinates (y grows downward).
 */
public final class GeometryUtils {
    /**
     * True when (x, y) lies above the line through (x1, y1) and (x2, y2), seen from the first
     * point toward the second; points on the line or below it give false.
     */
    public static boolean sideOfLine(float x, float y, float x1, float y1, float x2, float y2) {
        return (x2 - x1) * (y - y1) - (y2 - y1) * (x - x1) < 0;
    }
}
