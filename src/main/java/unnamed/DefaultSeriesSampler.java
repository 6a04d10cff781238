package unnamed;

/**
 * The hit test of the OHLC and candlestick series: a touch hits a bar when it lies within half the
 * bar width of its x and, with a hit radius, between its low and its high.
 */
public class DefaultSeriesSampler extends SeriesRendererBase<OhlcRenderPassData> {

    public DefaultSeriesSampler() {
        super(OhlcRenderPassData.class);
    }

    @Override
    public void hitTestFallback(DrawBatch batch) {
        // As the column's (PieSeriesRenderer): the hit takes half the bar width.
        batch.isWithinBounds = PointFactory.isWithinBounds(batch.touchPoint, renderPassData);
        batch.isHit = PointFactory.isWithinPointSize(batch, renderPassData, renderPassData.barWidth / 2f);
    }

    @Override
    public void hitTestFallbackRadius(DrawBatch batch) {
        final OhlcRenderPassData data = renderPassData;
        final int index = batch.pointIndex;
        if (index < 0 || index >= data.xCoordinates.size()) return;

        PointFactory.hitTestBar(batch, data, data.barWidth, data.highCoordinates.get(index), data.lowCoordinates.get(index));
    }
}
