package unnamed;

import android.graphics.PointF;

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
        float chord = distance(startPoint, endPoint);
        float polygon = distance(startPoint, control1) + distance(control1, control2) + distance(control2, endPoint);
        return (chord + polygon) / 2f;
    }

    /**
     * Gives the part of the segment up to t: start, first control, second control and end
     * (the point at t), by de Casteljau's construction.
     */
    public void splitAt(float t, PointF start, PointF first, PointF second, PointF end) {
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

    private static float lerp(float from, float to, float t) {
        return from + (to - from) * t;
    }

    private static float distance(PointF a, PointF b) {
        return (float) Math.hypot(b.x - a.x, b.y - a.y);
    }
}
