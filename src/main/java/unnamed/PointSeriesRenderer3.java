/*
 * Hit testing for a renderer whose pass data carries a size per point, which is used as the hit
 * tolerance.
 */
package unnamed;

public class PointSeriesRenderer3 extends SeriesRendererBase<XyzRenderPassData> {
    public PointSeriesRenderer3() {
        super(XyzRenderPassData.class);
    }

    @Override
    public void hitTestFallback(DrawBatch batch) {
        // The point's own size is the tolerance, so larger points are easier to hit.
        float dataPointWidth = ((XyzRenderPassData) renderPassData).sizes.get(batch.pointIndex);

        batch.isWithinBounds = PointFactory.isWithinBounds(batch.touchPoint, renderPassData);
        batch.isHit = PointFactory.isWithinPointSize(batch, renderPassData, dataPointWidth);
    }

    /**
     * Hit means a distance strictly below the point size. A touch at (10,10) against a point at
     * (13,14) is 5 away, so a size of 5 misses and 6 hits.
     */
    @Override
    public void hitTestFallbackRadius(DrawBatch batch) {
        float x0 = batch.touchPoint.x;
        float y0 = batch.touchPoint.y;

        int i = batch.pointIndex;

        float x = ((XyzRenderPassData) renderPassData).xCoordinates.get(i);
        float y = ((XyzRenderPassData) renderPassData).yCoordinates.get(i);
        float distance = ((XyzRenderPassData) renderPassData).sizes.get(i);

        batch.isHit = GeometryUtils.distance(x0, y0, x, y) < distance;
        batch.isWithinBounds = PointFactory.isWithinPointSize(batch, renderPassData, distance);
    }
}
