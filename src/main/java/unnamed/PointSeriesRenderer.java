package unnamed;

import com.ixvevio.data.model.Point2DSeries;

/**
 * Renders XYZ data. X and y are resampled into the render pass buffers, and z values are copied
 * for the points the resampler kept.
 */
public abstract class PointSeriesRenderer extends BaseRenderableSeries {

    public PointSeriesRenderer(XyzRenderPassData resources, PointMarker pointMarker, PointRenderer pointRenderer) {
        super(resources, pointMarker, pointRenderer);
        setPaletteProvider(new ChartViewFactory());
    }

    @Override
    public void resampleAndRender(RangeHost axisBands, TypedLinkedMap<?, ?> rawData, AxisLabelMode labelMode, PointResampler creator) throws Exception {
        // Both casts are unchecked here. isValidSeriesType limits the data series to
        // XyzDataSeries.
        renderSeries((XyzRenderPassData) axisBands, (XyzDataSeries) rawData, labelMode, creator);
    }

    @Override
    public final boolean isValidSeriesType(TypedLinkedMap series) {
        return series instanceof XyzDataSeries;
    }

    public final <TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>>
    void renderSeries(final XyzRenderPassData axisBands, final XyzDataSeries<TX, TY, TZ> bubbleSeries, AxisLabelMode labelMode, PointResampler creator) throws Exception {
        // The resampler is chosen by the x and y value types; z takes no part.
        SeriesResampler xzySeriesCoordinateCalculator = creator.getResampler
                (bubbleSeries.getXValuesType(), bubbleSeries.getYValuesType());

        // Wraps the render pass data's own x, y and index buffers, so the resampler writes its
        // output straight into axisBands.
        final Point2DSeries pointSeries = new Point2DSeries(
                axisBands.xValues,
                axisBands.yValues,
                axisBands.indices
        );

        IntegerRange xRangeIndices = axisBands.indexRange;
        final DataScale axisCalculator = axisBands.getXScale();
        final boolean isSelected = bubbleSeries.isSelected();
        final boolean isVisible = bubbleSeries.isEnabled();

        boolean isHorizontal = axisCalculator.isHorizontal();
        int count = axisCalculator.getCount();
        double dummy1 = axisCalculator.getMax();
        double dummy2 = axisCalculator.getMin();

        xzySeriesCoordinateCalculator.resample
                (pointSeries, // The destination
                        bubbleSeries.getXValues(), // The data input

                        bubbleSeries.getYValues(),

                        labelMode,
                        xRangeIndices,
                        isHorizontal,
                        isVisible,
                        isSelected,
                        count,
                        dummy1,
                        dummy2);

        // Must run after resample. Z values are picked by the indices the resampler kept, which
        // keeps z aligned with the resampled x and y.
        bubbleSeries.getZValues().copyByIndices(axisBands.zValues, pointSeries.indices);
    }
}
