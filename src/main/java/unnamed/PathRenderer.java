package unnamed;

import com.ixvevio.core.model.FloatValues;

public class PathRenderer extends SeriesRendererBase<OffsetFloatSeries> {

    public final PointFactory.HitTestResult renderState = new PointFactory.HitTestResult();

    public PathRenderer() {
        super(OffsetFloatSeries.class);
    }

    @Override
    public void hitTestFallback(DrawBatch batch) {
        // isHit and isWithinBounds start as the same value, which hitTestFallbackRadius then works
        // out from the series.
        batch.isHit = batch.isWithinBounds = PointFactory.isWithinBounds(batch.touchPoint, renderPassData);
    }

    @Override
    public void hitTestFallbackRadius(DrawBatch batch) {
        OffsetFloatSeries ps = renderPassData;
        FloatValues tops = ps.yCoordinates;
        FloatValues bottoms = ps.baseCoordinates;
        float h = batch.hitRadius;
        // A hit lies between the stack's bottom and this series' top at the touch x.
        PointFactory.hitTestStacked(batch, ps, tops, bottoms, h, renderState);
    }
}
