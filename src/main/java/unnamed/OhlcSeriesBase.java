package unnamed;

import com.ixvevio.charting.visuals.renderableSeries.DrawingHelper;

/**
 * Base of the OHLC and candlestick series: takes every point of the visible index range of an
 * OhlcDataSeries into its render pass data. A bar rises (up pens and fills) when its close is at
 * or above its open, else it falls (down pens and fills); bars take widthFactor of the space
 * between two points.
 */
public abstract class OhlcSeriesBase extends BaseRenderableSeries {
    public final ObservableValue<StrokeStyle> strokeUpStyle = new ObjectValue<>(invalidateListener, new FillStyle(0xff52cc54, true, 1f, null));
    public final ObservableValue<StrokeStyle> strokeDownStyle = new ObjectValue<>(invalidateListener, new FillStyle(0xffe26565, true, 1f, null));
    public final DoubleProperty widthFactor = new RangeCalculator(invalidateListener, 0.7);

    public OhlcSeriesBase() {
        super(new OhlcRenderPassData(), new SeriesPointLayout(), new DefaultPointRenderer());
        setPaletteProvider(new ChartRendererFactory2());
    }

    @Override
    public void resampleAndRender(RangeHost rangeHost, TypedLinkedMap<?, ?> series, AxisLabelMode drawMode, PointResampler factory) {
        // isValidSeriesType limits the data series to OhlcDataSeries.
        final OhlcRenderPassData data = (OhlcRenderPassData) rangeHost;
        final OhlcDataSeries<?, ?> ohlc = (OhlcDataSeries<?, ?>) series;

        ohlc.linkForward(data.indexRange, data.getXScale());

        data.xValues.clear();
        data.yValues.clear();
        data.indices.clear();
        data.openValues.clear();
        data.highValues.clear();
        data.lowValues.clear();

        if (!data.indexRange.isValid()) {
            return;
        }
        final SortedValueList<?> x = ohlc.getAxisInfo();
        for (int i = data.indexRange.getLast(), last = data.indexRange.getMax(); i <= last; i++) {
            data.indices.add(i);
            data.xValues.add(Checks.toDouble(x.get(i)));
            data.openValues.add(Checks.toDouble(ohlc.openValues.get(i)));
            data.highValues.add(Checks.toDouble(ohlc.highValues.get(i)));
            data.lowValues.add(Checks.toDouble(ohlc.lowValues.get(i)));
            data.yValues.add(Checks.toDouble(ohlc.closeValues.get(i)));
        }
    }

    @Override
    public boolean isValidSeriesType(TypedLinkedMap dataSeries) {
        return dataSeries instanceof OhlcDataSeries;
    }

    @Override
    public void prepareAnnotations(BrushFactory brushes, ViewportState context) {
        super.prepareAnnotations(brushes, context);

        final OhlcRenderPassData data = (OhlcRenderPassData) getRenderPassData();
        data.barWidth = (float) (DrawingHelper.getDataPointWidth(data.xCoordinates, data.getXScale().getCount()) * getWidthFactor());
    }

    public final StrokeStyle getStrokeUpStyle() {
        return strokeUpStyle.getValue();
    }

    public final void setStrokeUpStyle(StrokeStyle value) {
        strokeUpStyle.setValue(value);
    }

    public final StrokeStyle getStrokeDownStyle() {
        return strokeDownStyle.getValue();
    }

    public final void setStrokeDownStyle(StrokeStyle value) {
        strokeDownStyle.setValue(value);
    }

    public final double getWidthFactor() {
        return widthFactor.getValue();
    }

    public final void setWidthFactor(double value) {
        widthFactor.setValue(value);
    }
}
