/*
 * Gathers the points of the visible index range of an OHLC data series into the render pass data.
 * resampleAndRender first picks which indices to keep, then copies x, open, high, low and close
 * for each kept index, with close going into yValues. prepareAnnotations later sets the bar width
 * from the pixel width of a point times widthFactor, and getXValues widens the X range by the same
 * factor. The pens and widthFactor are observable values that invalidate the series when set.
 */
package unnamed;

import com.ixvevio.charting.visuals.renderableSeries.DrawingHelper;
import com.ixvevio.data.model.Point2DSeries;

/**
 * Base of the OHLC and candlestick series: takes every point of the visible index range of an
 * OhlcDataSeries into its render pass data. A bar rises (up pens and fills) when its close is at
 * or above its open, else it falls (down pens and fills); bars take widthFactor of the space
 * between two points.
 */
public abstract class OhlcSeriesBase extends BaseRenderableSeries {
    /**
     * Default up pen; setting a new style invalidates the series through invalidateListener, as
     * the down pen and widthFactor do.
     */
    public final ObservableValue<StrokeStyle> strokeUpStyle = new ObjectValue<>(invalidateListener, new FillStyle(0xff52cc54, true, 1f, null));
    public final ObservableValue<StrokeStyle> strokeDownStyle = new ObjectValue<>(invalidateListener, new FillStyle(0xffe26565, true, 1f, null));
    /**
     * Fraction of a point's pixel width a bar takes, 0.7 by default; a point width of 20 pixels
     * gives bars 14 pixels wide.
     */
    public final DoubleProperty widthFactor = new RangeCalculator(invalidateListener, 0.7);
    /**
     * Scratch series the resampler fills with the kept highs and lows; both are cleared after
     * every merge, so nothing carries into the next frame.
     */
    public final Point2DSeries minPoints = new Point2DSeries();
    public final Point2DSeries maxPoints = new Point2DSeries();

    public OhlcSeriesBase() {
        super(new OhlcRenderPassData(), new DefaultSeriesSampler(), new DefaultPointRenderer());
        setPaletteProvider(new ChartRendererFactory2());
    }

    @Override
    public void resampleAndRender(RangeHost rangeHost, TypedLinkedMap<?, ?> series, AxisLabelMode drawMode, PointResampler factory) throws Exception {
        // isValidSeriesType limits the data series to OhlcDataSeries.
        final OhlcRenderPassData data = (OhlcRenderPassData) rangeHost;
        final OhlcDataSeries<?, ?> ohlc = (OhlcDataSeries<?, ?>) series;

        // Called before the validity check and the loops below, which all read data.indexRange.
        ohlc.linkForward(data.indexRange, data.getXScale());

        // Every buffer is emptied first, so an invalid range returns a pass with no points rather
        // than the previous frame's.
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
        // Candles far denser than the pixels (AbstractBandRenderer.renderPoints): the highs are resampled as Max and
        // the lows as Min, and the candles of both go into the pass, so no extreme is lost.
        if (LabelUtil.shouldShowLabels(drawMode, data.indexRange, data.getXScale().getCount())) {
            final Resampler resampler = factory.getResampler(ohlc.getXType(), ohlc.getYType());
            final DataScale xScale = data.getXScale();
            // Both resamples use the same index range and x scale, so their index lists refer to
            // the same points and can be merged.
            resampler.resample(maxPoints, x, ohlc.highValues, AxisLabelMode.Max, data.indexRange, ohlc.isEnabled(), ohlc.isSelected(), false, xScale.getCount(), xScale.getMin(), xScale.getMax());
            resampler.resample(minPoints, x, ohlc.lowValues, AxisLabelMode.Min, data.indexRange, ohlc.isEnabled(), ohlc.isSelected(), false, xScale.getCount(), xScale.getMin(), xScale.getMax());
            // The min/max series are cleared even when the merge throws, so no points carry into the next frame.
            try {
                // data.indices receives the merged index lists of the highs and lows.
                DrawingHelper.mergeIndexLists(minPoints.indices, maxPoints.indices, data.indices);
            } finally {
                minPoints.clear();
                maxPoints.clear();
            }
        } else {
            for (int i = data.indexRange.getMin(), last = data.indexRange.getMax(); i <= last; i++) {
                data.indices.add(i);
            }
        }
        // Each kept index reads the same position in all five source lists, so element n of every
        // pass buffer belongs to the same bar.
        for (int n = 0, count = data.indices.size(); n < count; n++) {
            final int i = data.indices.get(n);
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
        // Bar width is the point width DrawingHelper finds from the x coordinates and the pixel
        // count of the x scale, times widthFactor, e.g. 20 × 0.7 = 14 pixels; the OHLC renderer
        // reads it from the pass.
        data.barWidth = (float) (DrawingHelper.getDataPointWidth(data.xCoordinates, data.getXScale().getCount()) * getWidthFactor());
    }

    /**
     * The X range of the data, widened by half a candle at each end so the outer candles show whole.
     */
    @Override
    public MutableSeries getXValues() {
        MutableSeries xValues = super.getXValues();

        int count = getDataSeries().getCount();
        double widthFactor = getWidthFactor();

        // Uses the full point count of the data series and the current widthFactor, so changing
        // either changes how far the range widens.
        DrawingHelper.expandRange(xValues, count, widthFactor);

        return xValues;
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
