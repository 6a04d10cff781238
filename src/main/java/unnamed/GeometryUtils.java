/*
 * Stateless float helpers built from 2D cross and dot products. Each takes plain coordinates or
 * PointF values and returns a distance, a side test, an intersection or a containment test,
 * keeping nothing between calls.
 */
package unnamed;

import android.graphics.PointF;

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

        // A zero-length segment is a single point; without this check the division below would
        // give NaN.
        if (lengthSquared == 0) {
            return distance(x, y, x1, y1);
        }

        // t is the point's projection onto the segment as a fraction of its length, clamped to
        // 0..1. For example, segment (0,0)-(10,0) and point (15,3) give t 1.5, clamped to 1, so
        // the distance is measured to (10,0): about 5.83.
        final float t = Math.max(0, Math.min(1, ((x - x1) * dx + (y - y1) * dy) / lengthSquared));

        return distance(x, y, x1 + t * dx, y1 + t * dy);
    }

    /**
     * True when (x, y) lies above the line through (x1, y1) and (x2, y2), seen from the first
     * point toward the second; points on the line or below it give false.
     */
    public static boolean sideOfLine(float x, float y, float x1, float y1, float x2, float y2) {
        // The sign of the cross product picks the side. For example, line (0,0)-(10,0) and point
        // (5,-2) give 10*(-2) = -20, so the result is true: -2 lies above the line on screen.
        return (x2 - x1) * (y - y1) - (y2 - y1) * (x - x1) < 0;
    }
    /**
     * Where the line through a1 and a2 crosses the line through b1 and b2, written into result;
     * false, with result untouched, when the lines are parallel.
     */
    public static boolean intersectLines(PointF result, PointF a1, PointF a2, PointF b1, PointF b2) {
        final float dxA = a2.x - a1.x;
        final float dyA = a2.y - a1.y;
        final float dxB = b2.x - b1.x;
        final float dyB = b2.y - b1.y;
        final float denominator = dxA * dyB - dyA * dxB;

        // A zero cross product of the directions means parallel or coincident lines, or a line
        // whose two points coincide.
        if (denominator == 0) {
            return false;
        }

        // t is the parameter along line a, so the crossing may lie outside either pair of points.
        final float t = ((b1.x - a1.x) * dyB - (b1.y - a1.y) * dxB) / denominator;
        result.set(a1.x + t * dxA, a1.y + t * dyA);
        return true;
    }

    /**
     * True when the point lies inside the triangle p1, p2, p3 (either winding) or on its edge.
     */
    public static boolean containsPoint(PointF point, PointF p1, PointF p2, PointF p3) {
        final float d1 = (p2.x - p1.x) * (point.y - p1.y) - (p2.y - p1.y) * (point.x - p1.x);
        final float d2 = (p3.x - p2.x) * (point.y - p2.y) - (p3.y - p2.y) * (point.x - p2.x);
        final float d3 = (p1.x - p3.x) * (point.y - p3.y) - (p1.y - p3.y) * (point.x - p3.x);
        // Mixed signs put the point outside. One sign alone, with or without zeros, means inside
        // or on an edge whichever way the triangle winds.
        final boolean hasNegative = d1 < 0 || d2 < 0 || d3 < 0;
        final boolean hasPositive = d1 > 0 || d2 > 0 || d3 > 0;
        return !(hasNegative && hasPositive);
    }
}
