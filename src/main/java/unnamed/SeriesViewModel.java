/*
 * Refreshes from each hit test. After the base update it takes the series name. If the render pass
 * holds OHLC bars and the point index is in range, it then takes that bar's four prices and the
 * pen colour of its direction. Otherwise the prices fall back to NaN, as after clear, and the
 * getters format whatever values are held through the series' Y axis.
 */
package unnamed;

/**
 * The series info of an OHLC series: the open, high, low and close values of the bar a hit test
 * found, read from the series' render pass and formatted by its Y axis. The colour is the bar's
 * pen: up for a rising bar, down for a falling one.
 */
public class SeriesViewModel extends SeriesInfo<OhlcSeriesBase> {
    public double open = Double.NaN, high = Double.NaN, low = Double.NaN, close = Double.NaN;
    // The name of the series' data series; null without one.
    public String seriesName;

    public SeriesViewModel(OhlcSeriesBase renderableSeries) {
        super(renderableSeries);
    }

    @Override
    public void update(DrawBatch hitTestInfo) {
        super.update(hitTestInfo);
        seriesName = renderableSeries.getDataSeries() != null ? renderableSeries.getDataSeries().getName() : null;

        final RangeHost renderPassData = renderableSeries.getRenderPassData();
        // The index must lie within openValues, so a miss such as -1, or a render pass of another
        // kind, leaves NaN rather than reading some other bar.
        if (renderPassData instanceof OhlcRenderPassData && pointIndex >= 0 && pointIndex < ((OhlcRenderPassData) renderPassData).openValues.size()) {
            final OhlcRenderPassData bars = (OhlcRenderPassData) renderPassData;
            open = bars.openValues.get(pointIndex);
            high = bars.highValues.get(pointIndex);
            low = bars.lowValues.get(pointIndex);
            close = bars.yValues.get(pointIndex);
            // An unchanged bar counts as rising: open 10 and close 10 take the up pen.
            final StrokeStyle pen = close >= open ? renderableSeries.getStrokeUpStyle() : renderableSeries.getStrokeDownStyle();
            // Without a pen, seriesColor keeps the value it already had.
            if (pen != null) seriesColor = pen.getColor();
        } else {
            open = high = low = close = Double.NaN;
        }
    }

    @Override
    public void clear() {
        super.clear();
        open = high = low = close = Double.NaN;
    }

    public final CharSequence getOpen() {
        return RendererSeriesData.format(renderableSeries.getYAxis(), open);
    }

    public final CharSequence getHigh() {
        return RendererSeriesData.format(renderableSeries.getYAxis(), high);
    }

    public final CharSequence getLow() {
        return RendererSeriesData.format(renderableSeries.getYAxis(), low);
    }

    public final CharSequence getClose() {
        return RendererSeriesData.format(renderableSeries.getYAxis(), close);
    }
}
