/*
 * Hit tests a line series against its current render data. The plain fallback counts a touch as a
 * hit whenever it lies within the data's bounds. The radius version finds the segment nearest the
 * touch around pointIndex and measures the touch's distance to it against hitRadius.
 */
package unnamed;

import android.graphics.PointF;

public class LineSeriesHitTester extends SeriesRendererBase<SelectableState> {
    @Override
    public void hitTestFallback(DrawBatch hitTestInfo) {
        hitTestInfo.isHit = hitTestInfo.isWithinBounds = PointFactory.isWithinBounds(hitTestInfo.touchPoint, renderPassData);
    }

    public final PointFactory.NearestSegment hitTestHelper = new PointFactory.NearestSegment();

    public LineSeriesHitTester() {
        super(SelectableState.class);
    }

    @Override
    public void hitTestFallbackRadius(DrawBatch hitTestInfo) {
        final float x = hitTestInfo.touchPoint.x;
        final float y = hitTestInfo.touchPoint.y;

        int index = hitTestInfo.pointIndex;

        // When no nearby segment is found, isHit and isWithinBounds keep whatever values they had.
        if (hitTestHelper.find(renderPassData.xCoordinates, renderPassData.yCoordinates, index, x, y, renderPassData.isSelected)) {
            PointF p2 = hitTestHelper.start, p3 = hitTestHelper.end;

            float minX = p2.x, minY = p2.y, maxX = p3.x, maxY = p3.y;

            boolean vertical = renderPassData.drawsStepLine;

            // Step lines are tested as two legs: horizontal at the start's y up to the end's x,
            // then vertical at the end's x. With start (0,0), end (10,5) and touch (10,3), the
            // second leg is at distance 0, so any positive radius hits.
            hitTestInfo.isHit = vertical ? GeometryUtils.distanceToSegment(x, y, minX, minY, maxX, minY) < hitTestInfo.hitRadius ||
                    GeometryUtils.distanceToSegment(x, y, maxX, minY, maxX, maxY) < hitTestInfo.hitRadius : GeometryUtils.distanceToSegment(x, y, minX, minY, maxX, maxY) < hitTestInfo.hitRadius;

            hitTestInfo.isWithinBounds = PointFactory.isWithinBounds(hitTestInfo.touchPoint, renderPassData);
        }
    }
}
