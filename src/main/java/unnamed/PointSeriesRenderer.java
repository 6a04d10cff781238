/*
 * Renderer for XYZ series. resampleAndRender casts its arguments and passes them to renderSeries.
 * renderSeries resamples the X and Y values into the render-pass buffers through a resampler
 * chosen by the series' X and Y types. It then copies the Z value of each point the resampler
 * kept.
 */
package unnamed;

import com.ixvevio.data.model.Point2DSeries;

public abstract class PointSeriesRenderer extends ChartRendererBase {

    public PointSeriesRenderer(XyzRenderPassData resources, HitTester pointMarker, PointRenderer pointRenderer) {
        super(resources, pointMarker, pointRenderer);
        // Every instance starts with a ChartViewFactory as its palette provider.
        setPaletteProvider(new ChartViewFactory());
    }

    @Override
    public void resampleAndRender(RangeHost axisBands, TypedLinkedMap<?, ?> rawData, AxisLabelMode labelMode, PointResampler creator) throws Exception {
        // The casts fail with ClassCastException for other types; isValidSeriesType checks only
        // the series argument.
        renderSeries((XyzRenderPassData) axisBands, (XyzDataSeries) rawData, labelMode, creator);
    }

    @Override
    public final boolean isValidSeriesType(TypedLinkedMap series) {
        return series instanceof XyzDataSeries;
    }

    public final <TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>>
    void renderSeries(final XyzRenderPassData axisBands, final XyzDataSeries<TX, TY, TZ> bubbleSeries, AxisLabelMode labelMode, PointResampler creator) throws Exception {
        // The resampler is picked from the series' X and Y value types.
        Resampler<TX, TY> xzySeriesCoordinateCalculator = creator.getResampler
                (bubbleSeries.getXType(), bubbleSeries.getYType());

        // resample writes its output through this wrapper, and the Z pass later reads its indices.
        final Point2DSeries pointSeries = new Point2DSeries(
                axisBands.xValues,
                axisBands.yValues,
                axisBands.indices
        );

        IntegerRange xRangeIndices = axisBands.indexRange;
        final DataScale axisCalculator = axisBands.getXScale();
        bubbleSeries.linkForward(xRangeIndices, axisCalculator);
        final boolean isSelected = bubbleSeries.isSelected();
        final boolean isVisible = bubbleSeries.isEnabled();

        // The pass's step-line flag is what resample receives as its horizontal flag.
        boolean isHorizontal = axisBands.drawsStepLine;
        int count = axisCalculator.getCount();
        // The X scale's min and max are passed straight to resample, together with its pixel
        // count.
        double dummy1 = axisCalculator.getMin();
        double dummy2 = axisCalculator.getMax();

        xzySeriesCoordinateCalculator.resample
                (pointSeries, // The destination
                        bubbleSeries.getAxisInfo(), // The data input

                        bubbleSeries.getYValues(),

                        labelMode,
                        xRangeIndices,
                        isVisible,
                        isSelected,
                        isHorizontal,
                        count,
                        dummy1,
                        dummy2);

        final SortedValueList<TZ> zValues = bubbleSeries.getZValues();
        // The number of points that survived resampling; the Z buffer is resized to match.
        final int count2 = pointSeries.indices.size();
        axisBands.zValues.setSize(count2);
        final double[] z = axisBands.zValues.getItemsArray();
        for (int i = 0; i < count2; i++) {
            // Each kept point's original index picks its Z value: indices [0, 5, 9] give z[0]=Z0,
            // z[1]=Z5, z[2]=Z9.
            z[i] = Checks.toDouble(zValues.get(pointSeries.indices.get(i)));
        }
    }
}
