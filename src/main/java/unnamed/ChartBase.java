/*
 * Renders band series from an XyDataSeries into shared render-pass buffers. The resampler fills
 * the x values, the y values and the kept point indices from the first y values. A loop then reads
 * the second y values at those same indices into y1Values. The three styles are observable values
 * that invalidate the series when set, and isValidSeriesType guards the casts that
 * resampleAndRender makes.
 */
package unnamed;

/**
 * Base of the band (XYY) series: an XY series whose first line is resampled from the first y values
 * of the visible part of an XyDataSeries like a line, then takes the second y values of the points
 * it kept. The first line
 * has the series stroke and the fill where it lies above the second; the second line has the
 * border stroke and the border fill where it lies above the first.
 */
public abstract class ChartBase extends ChartRendererBase {
    /**
     * Each style notifies invalidateListener when it is set, so a new style appears on the next
     * draw.
     */
    public final ObservableValue<PaintStyle> fillStyle = new ObjectValue<>(invalidateListener, new SolidColorFill(0x33279b27));
    public final ObservableValue<StrokeStyle> borderStrokeStyle = new ObjectValue<>(invalidateListener, new FillStyle(0xffff3333, true, 1f, null));
    public final ObservableValue<PaintStyle> borderFillStyle = new ObjectValue<>(invalidateListener, new SolidColorFill(0x33ff1919));

    public ChartBase(OverlayRenderPassData renderPassData, HitTester hitTester, PointRenderer pointRenderer) {
        super(renderPassData, hitTester, pointRenderer);
    }

    @Override
    public void resampleAndRender(RangeHost rangeHost, TypedLinkedMap<?, ?> series, AxisLabelMode drawMode, PointResampler factory) throws Exception {
        // isValidSeriesType limits the data series to XyDataSeries.
        renderSeries((OverlayRenderPassData) rangeHost, (XyDataSeries) series, drawMode, factory);
    }

    @Override
    public boolean isValidSeriesType(TypedLinkedMap dataSeries) {
        return dataSeries instanceof XyDataSeries;
    }

    public final <TX extends Comparable<TX>, TY extends Comparable<TY>>
    void renderSeries(OverlayRenderPassData renderPassData, XyDataSeries<TX, TY> series, AxisLabelMode drawMode, PointResampler factory) throws Exception {
        final Resampler<TX, TY> resampler = factory.getResampler(series.getXType(), series.getYType());
        // Wraps the pass's buffers, so the resampler writes straight into xValues, yValues and
        // indices.
        final com.ixvevio.data.model.Point2DSeries points = new com.ixvevio.data.model.Point2DSeries(renderPassData.xValues, renderPassData.yValues, renderPassData.indices);
        final DataScale xCalculator = renderPassData.getXScale();

        series.linkForward(renderPassData.indexRange, xCalculator);

        resampler.resample(points, series.getAxisInfo(), series.getYValues(), drawMode, renderPassData.indexRange,
                series.isEnabled(), series.isSelected(), renderPassData.drawsStepLine,
                xCalculator.getCount(), xCalculator.getMin(), xCalculator.getMax());

        // The second line keeps the points the first one kept.
        final SortedValueList<TY> y1 = series.getY1Values();
        // indices now holds the data-series index of each point the resampler kept. Its count
        // sizes y1Values, so both lines have the same number of points. Example: kept points 0, 4
        // and 9 give y1Values the second y values at 0, 4 and 9.
        final int count = renderPassData.indices.size();
        renderPassData.y1Values.setSize(count);
        // The backing array is taken only after setSize, so it is large enough for count items.
        final double[] values = renderPassData.y1Values.getItemsArray();
        for (int i = 0; i < count; i++) {
            values[i] = Checks.toDouble(y1.get(renderPassData.indices.get(i)));
        }
    }

    public final PaintStyle getFillStyle() {
        return fillStyle.getValue();
    }

    public final void setFillStyle(PaintStyle value) {
        fillStyle.setValue(value);
    }

    public final StrokeStyle getBorderStrokeStyle() {
        return borderStrokeStyle.getValue();
    }

    public final void setBorderStrokeStyle(StrokeStyle value) {
        borderStrokeStyle.setValue(value);
    }

    public final PaintStyle getBorderFillStyle() {
        return borderFillStyle.getValue();
    }

    public final void setBorderFillStyle(PaintStyle value) {
        borderFillStyle.setValue(value);
    }
}
