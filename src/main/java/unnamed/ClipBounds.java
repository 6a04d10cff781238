/*
 * Clips a line segment to a rectangle by finding the range of the segment's parameter t that lies
 * inside all four edges.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

/**
 * A clip rectangle that cuts segments down to the part inside it.
 */
public final class ClipBounds {
    public final RectF rect;

    public ClipBounds(RectF rect) {
        this.rect = rect;
    }

    /**
     * Moves start and end onto the rectangle's edges where the segment leaves it. Returns false,
     * with both points untouched, when no part of the segment lies inside.
     */
    public boolean clipSegment(PointF start, PointF end) {
        final float dx = end.x - start.x;
        final float dy = end.y - start.y;
        // Each pair p[i], q[i] describes one edge (left, right, top, bottom): the point at
        // parameter t is inside that edge when p[i] * t <= q[i].
        final float[] p = {-dx, dx, -dy, dy};
        final float[] q = {start.x - rect.left, rect.right - start.x, start.y - rect.top, rect.bottom - start.y};
        float t0 = 0f;
        float t1 = 1f;

        for (int i = 0; i < 4; i++) {
            if (p[i] == 0) {
                // Parallel to this edge: wholly outside when beyond it.
                if (q[i] < 0) {
                    return false;
                }
            } else {
                // Example: a rect from 0 to 10 and a segment from (-5,5) to (5,5) give p[0] = -10
                // and q[0] = -5, so t0 = 0.5 and the start moves to (0,5).
                final float t = q[i] / p[i];
                if (p[i] < 0) {
                    t0 = Math.max(t0, t);
                } else {
                    t1 = Math.min(t1, t);
                }
            }
        }

        if (t0 > t1) {
            return false;
        }

        // The original start is kept because end is computed from it after start has been moved.
        final float x = start.x;
        final float y = start.y;
        start.set(x + t0 * dx, y + t0 * dy);
        end.set(x + t1 * dx, y + t1 * dy);
        return true;
    }
}
