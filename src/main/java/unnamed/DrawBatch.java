package unnamed;

import android.graphics.PointF;

/**
 * Result of a 2D series hit test: the touch point and radius, the nearest data point found and
 * whether the touch counts as a hit on the series.
 */
public class DrawBatch {
    public final PointF touchPoint = new PointF(Float.NaN, Float.NaN);

    // The nearest data point in pixels.
    public final PointF point = new PointF(Float.NaN, Float.NaN);

    public int pointIndex = -1;

    public float hitRadius;

    public boolean isHit;

    public boolean isWithinBounds;

    public Node hitSeries;

    public void clear() {
        touchPoint.set(Float.NaN, Float.NaN);
        point.set(Float.NaN, Float.NaN);
        pointIndex = -1;
        hitRadius = 0;
        isHit = false;
        isWithinBounds = false;
        hitSeries = null;
    }

    public boolean hasHit() {
        return isHit;
    }

    /**
     * True while no data point was found.
     */
    public boolean isEmpty() {
        return pointIndex < 0;
    }
}
