/*
 * Hit tests points and rectangles against a view's own box from 0 to width and 0 to height. When
 * the coordinates belong to another view, they are first shifted by the difference between the two
 * views' window positions.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

/**
 * Hit tests of a view against points and rectangles, given in the view's own coordinates or in
 * those of another view of the same window.
 */
public final class ViewHitTestUtil {
    /**
     * Edges count as inside, so x equal to the width still hits.
     */
    public static boolean hitTestXY(View view, float x, float y) {
        return x >= 0 && y >= 0 && x <= view.getWidth() && y <= view.getHeight();
    }

    public static boolean hitTestCoordinates(View view, float x, float y, HitTestMode relativeTo) {
        final PointF point = new PointF(x, y);
        return hitTestPoint(view, point, relativeTo);
    }

    /**
     * Moves the point into the view's coordinates and tells whether it lies inside the view.
     */
    public static boolean hitTestPoint(View view, PointF point, HitTestMode relativeTo) {
        // The point is shifted in place, so the caller's PointF ends up in the view's coordinates.
        // hitTestCoordinates passes a fresh PointF, so its caller's values are left alone.
        final int[] offset = offsetOf(view, relativeTo);
        point.offset(offset[0], offset[1]);
        return hitTestXY(view, point.x, point.y);
    }

    /**
     * Moves the rectangle into the view's coordinates and tells whether it meets the view.
     */
    public static boolean hitTestRect(View view, HitTestMode relativeTo, RectF rect) {
        final int[] offset = offsetOf(view, relativeTo);
        rect.offset(offset[0], offset[1]);
        // The rect is also shifted in place. RectF.intersects uses strict comparisons, so a rect
        // that only touches an edge does not hit, and no rect hits a view of zero size.
        return rect.intersects(0, 0, view.getWidth(), view.getHeight());
    }

    public static int[] offsetOf(View view, HitTestMode relativeTo) {
        final int[] viewLocation = new int[2];
        final int[] otherLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        relativeTo.getView().getLocationInWindow(otherLocation);
        // Example: relativeTo's view is at (100, 50) in the window and the view at (120, 80),
        // giving an offset of (-20, -30); (30, 40) relative to the other view becomes (10, 10) in
        // the view.
        return new int[]{otherLocation[0] - viewLocation[0], otherLocation[1] - viewLocation[1]};
    }
}
