/*
 * Converts a point between two views by comparing where each view sits in their shared window.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

/**
 * Moves points between the coordinate spaces of two views of the same window.
 */
public final class CoordinateUtils {
    private CoordinateUtils() {
    }

    /**
     * Turns a point given in from's coordinates into to's coordinates, in place.
     */
    public static void convertToLocal(View from, PointF point, View to) {
        final int[] fromLocation = new int[2];
        final int[] toLocation = new int[2];
        from.getLocationInWindow(fromLocation);
        to.getLocationInWindow(toLocation);
        // Both origins are measured in the same window, so their difference is the shift: with
        // from at (100, 50) and to at (40, 20), the point (5, 5) becomes (65, 35).
        point.offset(fromLocation[0] - toLocation[0], fromLocation[1] - toLocation[1]);
    }
}
