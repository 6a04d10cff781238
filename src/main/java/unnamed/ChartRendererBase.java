/*
 * Resamples an XY data series for drawing. resampleAndRender is the generic entry point: it casts
 * its arguments to the render pass data and to XyValues, the type isValidSeriesType admits, and
 * passes them to renderSeries. renderSeries first gets a resampler for the series' x and y types.
 * It then lets the series update the render pass data's index range against the x scale. Finally
 * the resampler writes points into the render pass data's own x, y and index buffers.
 */
package unnamed;

import com.ixvevio.data.model.Point2DSeries;

/**
 * Base of the XY renderable series: resamples the visible part of an XY data series into its
 * render pass data, which converts it to pixel coordinates.
 */
public abstract class ChartRendererBase extends BaseRenderableSeries {

    public ChartRendererBase(ItemState renderPassData, HitTester hitTester, PointRenderer pointRenderer) {
        super(renderPassData, hitTester, pointRenderer);
    }

    @Override
    public void resampleAndRender(RangeHost rangeHost, TypedLinkedMap<?, ?> series, AxisLabelMode drawMode, PointResampler factory) throws Exception {
        // isValidSeriesType limits the data series to XyValues.
        renderSeries((ItemState) rangeHost, (XyValues) series, drawMode, factory);
    }

    @Override
    public boolean isValidSeriesType(TypedLinkedMap dataSeries) {
        return dataSeries instanceof XyValues;
    }

    /**
     * The index range visible through the x coordinate calculator is resampled to what its pixels
     * can show; the resampler writes straight into the render pass data's buffers.
     */
    public final <TX extends Comparable<TX>, TY extends Comparable<TY>>
    void renderSeries(ItemState renderPassData, XyValues<TX, TY> series, AxisLabelMode drawMode, PointResampler factory) throws Exception {
        final Resampler<TX, TY> resampler = factory.getResampler(series.getXType(), series.getYType());
        final Point2DSeries points = new Point2DSeries(renderPassData.xValues, renderPassData.yValues, renderPassData.indices);
        final DataScale xCalculator = renderPassData.getXScale();

        // This runs before resample because the resampler reads renderPassData.indexRange, which
        // this call receives together with the x scale.
        series.linkForward(renderPassData.indexRange, xCalculator);

        resampler.resample(points, series.getAxisInfo(), series.getYValues(), drawMode, renderPassData.indexRange,
                series.isEnabled(), series.isSelected(), renderPassData.drawsStepLine,
                xCalculator.getCount(), xCalculator.getMin(), xCalculator.getMax());
    }

    /**
     * The stroke's thickness; 0 without a stroke.
     */
    public final float getStrokeThickness() {
        final StrokeStyle strokeStyle = getStrokeStyle();

        return strokeStyle != null ? strokeStyle.strokeWidth : 0;
    }
}
