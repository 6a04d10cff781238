/*
 * Holds one cubic Bezier segment as four mutable points and works on it. It estimates the
 * segment's length, cuts it at a parameter, and reads y for a given x by searching the parameter.
 * The static helper builds control points that make a run of segments trace straight lines, so the
 * same cubic code draws both curves and polylines.
 */
package unnamed;

import android.graphics.PointF;

import com.ixvevio.core.model.FloatValues;

/**
 * One cubic Bezier segment: start and end points with two control points.
 */
public final class CubicSegment {
    public final PointF startPoint = new PointF();
    public final PointF endPoint = new PointF();
    public final PointF control1 = new PointF();
    public final PointF control2 = new PointF();

    /**
     * The mean of the chord and the control polygon, which bound the curve's length.
     */
    public float estimateLength() {
        // For a straight segment whose controls lie on the chord the two bounds agree: (0, 0), (1,
        // 0), (2, 0), (3, 0) gives chord 3, polygon 3 and length 3.
        float chord = distance(startPoint, endPoint);
        float polygon = distance(startPoint, control1) + distance(control1, control2) + distance(control2, endPoint);
        return (chord + polygon) / 2f;
    }

    /**
     * Gives the part of the segment up to t: start, first control, second control and end
     * (the point at t), by de Casteljau's construction.
     */
    public void splitAt(float t, PointF start, PointF first, PointF second, PointF end) {
        // At t = 1 the outputs reproduce this segment (start, control1, control2, end); at t = 0
        // all four collapse onto the start point.
        float abx = lerp(startPoint.x, control1.x, t), aby = lerp(startPoint.y, control1.y, t);
        float bcx = lerp(control1.x, control2.x, t), bcy = lerp(control1.y, control2.y, t);
        float cdx = lerp(control2.x, endPoint.x, t), cdy = lerp(control2.y, endPoint.y, t);
        float abcx = lerp(abx, bcx, t), abcy = lerp(aby, bcy, t);
        float bcdx = lerp(bcx, cdx, t), bcdy = lerp(bcy, cdy, t);
        start.set(startPoint.x, startPoint.y);
        first.set(abx, aby);
        second.set(abcx, abcy);
        end.set(lerp(abcx, bcdx, t), lerp(abcy, bcdy, t));
    }

    /**
     * The curve's y at x, for a segment whose x grows from start to end: the parameter t is found
     * by bisection. Outside the segment's x extent, the y of the nearer end.
     */
    public float getYAt(float x) {
        float low = 0f, high = 1f;
        // When end x is below start x the comparison flips, so the bisection still moves toward x
        // on a segment drawn right to left.
        final boolean rising = endPoint.x >= startPoint.x;
        // Thirty halvings shrink the t interval to 2^-30, finer than a float can tell apart near
        // 1.
        for (int i = 0; i < 30; i++) {
            final float t = (low + high) / 2f;
            if ((bezier(startPoint.x, control1.x, control2.x, endPoint.x, t) < x) == rising) {
                low = t;
            } else {
                high = t;
            }
        }
        // With straight controls from (0, 0) to (3, 6), x = 1.5 settles at t = 0.5 and gives y =
        // 3.
        return bezier(startPoint.y, control1.y, control2.y, endPoint.y, (low + high) / 2f);
    }

    /**
     * The control points of straight segments: a third and two thirds of the way from point i to
     * point i + 1, so the curve of each segment is the line itself.
     */
    public static void fillStraightControls(FloatValues x, FloatValues y, FloatValues control1X, FloatValues control1Y,
                                            FloatValues control2X, FloatValues control2Y) {
        // There is one control pair per gap between points, so an empty or single-point series
        // gives zero entries; y must hold at least as many values as x.
        final int count = Math.max(x.size() - 1, 0);
        control1X.setSize(count);
        control1Y.setSize(count);
        control2X.setSize(count);
        control2Y.setSize(count);
        for (int i = 0; i < count; i++) {
            final float x0 = x.get(i), y0 = y.get(i), dx = x.get(i + 1) - x0, dy = y.get(i + 1) - y0;
            // For points (0, 0) and (3, 6) this gives control1 at (1, 2) and control2 at (2, 4).
            control1X.set(i, x0 + dx / 3f);
            control1Y.set(i, y0 + dy / 3f);
            control2X.set(i, x0 + 2f * dx / 3f);
            control2Y.set(i, y0 + 2f * dy / 3f);
        }
    }

    private static float bezier(float p0, float p1, float p2, float p3, float t) {
        final float u = 1f - t;
        // This is the Bernstein form of the cubic; with controls at the thirds it reduces to the
        // straight line from p0 to p3.
        return u * u * u * p0 + 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t * p3;
    }

    private static float lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }

    private static float distance(PointF a, PointF b) {
        return (float) Math.hypot(b.x - a.x, b.y - a.y);
    }
}
