/*
 * An overlay on a chart series that draws info on a canvas and places its views through
 * positionOverlay.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

public interface SeriesOverlay extends ChartSeriesHost {
    void drawInfo(Canvas canvas);
    boolean canHandle(Node item);
    SeriesInfo getSeriesInfo();
    void positionOverlay(TwoArgCallback<View, PointF> callback, PointF point);
    void invalidate();
    void requestLayout();

    /**
     * Puts the overlay's views on the attacher.
     */
    default void attachTo(ViewAttacher attacher) {
        // The lambda ignores its point argument; detachFrom walks the views the same way to remove
        // them.
        positionOverlay((view, at) -> attacher.attachView(view), new PointF());
    }

    default void detachFrom(ViewAttacher attacher) {
        positionOverlay((view, at) -> attacher.detachView(view), new PointF());
    }
}
