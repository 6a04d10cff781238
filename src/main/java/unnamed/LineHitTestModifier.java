/*
 * Hit tests a touch against entries laid out around model.lastPoint. It measures the distance and
 * angle from that point to the touch. If the distance falls strictly between innerRadius and xMin,
 * the first entry whose span from xOffset to xOffset + yOffset contains the angle is reported.
 * Otherwise info is left unchanged.
 */
package unnamed;

import android.graphics.PointF;

import java.util.ArrayList;

public class LineHitTestModifier extends SeriesTouchHandler<LineSeriesModel>
{
    public LineHitTestModifier()
    {
        super(LineSeriesModel.class);
    }

    @Override
    public void hitTest(DrawBatch info, float x, float y)
    {
        PointF pointOnScreen = model.lastPoint;
        float dx = x - pointOnScreen.x;
        // The Y difference is reversed so that a touch above the point gives a positive dy.
        float dy = pointOnScreen.y - y;

        float distance = getDistance(dx, dy);
        float angle = getAngle(dx, dy);

        ArrayList<RenderableSeriesState> seriesStates = model.points;

        // Both bounds are strict, so a touch exactly on either radius is not a hit.
        if (model.innerRadius < distance && distance < model.xMin)
        {
            for (int i = 0, size = seriesStates.size(); i < size; ++i)
            {
                RenderableSeriesState seriesState = seriesStates.get(i);
                float offset = seriesState.xOffset;
                float length = seriesState.yOffset;

                // The first entry whose span contains the angle wins, even if later spans overlap
                // it.
                if (offset <= angle && angle <= offset + length)
                {
                    info.touchPoint.set(x, y);
                    info.pointIndex = i;
                    info.isHit = true;
                    return;
                }
            }
        }
    }
}
