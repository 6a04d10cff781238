package unnamed;

public class PointSeriesRenderer3 extends SeriesRendererBase<PointRenderPassData> {
    public PointSeriesRenderer3() {
        super(PointRenderPassData.class);
    }

    @Override
    public void prepareBatch(DrawBatch batch) {
        // The point's own size, taken from the sizes list, is the hit radius.
        float dataPointWidth = ((PointRenderPassData) renderPassData).sizes.get(batch.pointIndex);

        batch.isWithinDataBounds = PointFactory.isPointWithinBounds(batch.touchPoint, hitTestContext, renderPassData);
        batch.isHit = PointFactory.isWithinPointSize(batch, renderPassData, dataPointWidth);
    }

    @Override
    public void updateHitTest(DrawBatch batch) {
        float x0 = batch.touchPoint.x;
        float y0 = batch.touchPoint.y;

        int i = batch.pointIndex;

        float x = ((PointRenderPassData) renderPassData).xCoords.get(i);
        float y = ((PointRenderPassData) renderPassData).yCoords.get(i);
        float distance = ((PointRenderPassData) renderPassData).sizes.get(i);

        // The comparison is strict, so a touch exactly one size away from the point counts as a
        // miss.
        batch.isHit = GeometryUtils.distance(x0, y0, x, y) < distance;
        batch.isWithinDataBounds = PointFactory.isWithinPointSize(batch, renderPassData, distance);
    }
}
