package unnamed;

import android.graphics.PointF;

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

        final float half = data.barWidth / 2f, high = data.highCoordinates.get(index), low = data.lowCoordinates.get(index);
        final PointF touch = batch.touchPoint;
        batch.isHit = Math.abs(touch.x - data.xCoordinates.get(index)) <= half && touch.y >= Math.min(high, low) && touch.y <= Math.max(high, low);
        batch.isWithinBounds = PointFactory.isWithinPointSize(batch, data, half);
    }
}
