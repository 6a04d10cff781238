/*
 * Hit-testing contract of a view, usable across views by passing the other one as relativeTo.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

/**
 * A view that hit-tests points and rectangles, given in its own coordinates or in those of another
 * such view.
 */
public interface HitTestMode {
    View getView();

    boolean hitTestXY(float x, float y);

    /**
     * Unlike hitTestXY, x and y here are in relativeTo's coordinates.
     */
    boolean hitTestCoordinates(float x, float y, HitTestMode relativeTo);

    boolean hitTestRect(RectF rect, HitTestMode relativeTo);

    boolean hitTestPoint(PointF point, HitTestMode relativeTo);
}
