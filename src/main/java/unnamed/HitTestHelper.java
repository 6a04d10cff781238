/*
 * Static helpers for touch tests and for bounds across views. Tests in the view's own coordinates
 * go straight to ViewHitTestUtil. Tests given in another view's coordinates either pass relativeTo
 * on to ViewHitTestUtil or move the point with CoordinateUtils.convertToLocal. The calls here pass
 * convertToLocal the source view, then the point, then the target.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

/**
 * Touch tests of annotation views, and their bounds as seen from another view.
 */
public final class HitTestHelper {
    private HitTestHelper() {
    }

    /**
     * (x, y) in the view's own coordinates lies within its bounds.
     */
    public static boolean isTouchInside(View view, float x, float y) {
        return ViewHitTestUtil.hitTestXY(view, x, y);
    }

    /**
     * (x, y) is given in the coordinates of relativeTo's view and tested with the annotation's
     * own hit test.
     */
    public static boolean isTouchInsideWithSelection(AnnotationBase annotation, float x, float y, HitTestMode relativeTo) {
        final PointF point = new PointF(x, y);
        // The same PointF is read back afterwards as the converted point, so the annotation's
        // hitTest receives its own local coordinates.
        CoordinateUtils.convertToLocal(relativeTo.getView(), point, annotation);
        return annotation.hitTest(point.x, point.y);
    }

    /**
     * (x, y) in relativeTo's coordinates lies within the view's bounds.
     */
    public static boolean isHit(View view, float x, float y, HitTestMode relativeTo) {
        return ViewHitTestUtil.hitTestCoordinates(view, x, y, relativeTo);
    }

    /**
     * The view's bounds in the coordinates of relativeTo's view, written into bounds.
     */
    public static void computeSelectionBounds(View view, HitTestMode relativeTo, RectF bounds) {
        final PointF origin = new PointF(0f, 0f);
        CoordinateUtils.convertToLocal(view, origin, relativeTo.getView());
        // Example: if the view's origin lands at (30, 40) in relativeTo and the view is 100 by 50,
        // bounds become (30, 40, 130, 90).
        bounds.set(origin.x, origin.y, origin.x + view.getWidth(), origin.y + view.getHeight());
    }
}
