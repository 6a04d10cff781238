/*
 * Hit-tests a touch against angular sectors of the model's points. The touch becomes a distance
 * and an angle from model.lastPoint. Within a distance below the model's xMin, the first point
 * whose angle span contains the touch marks a hit.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;

public class PointSeriesTouchHandler extends SeriesTouchHandler<DefaultSeriesHost> {
    public PointSeriesTouchHandler() {
        super(DefaultSeriesHost.class);
    }

    @Override
    public void hitTest(DrawBatch hitTestInfo, float xTouch, float yTouch) {
        PointF o = model.lastPoint;
        float x = xTouch - o.x;
        // Y is flipped so that up is positive, since screen Y grows downward.
        float y = o.y - yTouch;
        float r = getDistance(x, y);
        float d = getAngle(x, y);

        DefaultSeriesHost s = model;
        ArrayList<RenderableSeriesState> points = s.points;
        float size2 = s.xMin;
        // Touches at or beyond xMin from the origin never hit, and the hit info is left unchanged.
        if (r < size2) {
            int count = s.getSize();
            for (int i = 0; i < count; i++) {
                RenderableSeriesState point = points.get(i);
                float startAngle = point.xOffset;
                float sweepAngle = point.yOffset;
                // xOffset is the start angle and yOffset the sweep. Both bounds are inclusive, so
                // a touch on a shared edge goes to the earlier point.
                if (startAngle <= d && d <= startAngle + sweepAngle) {
                    hitTestInfo.touchPoint.set(xTouch, yTouch);
                    hitTestInfo.pointIndex = i;
                    hitTestInfo.isHit = true;
                    return;
                }
            }
        }
    }
}
