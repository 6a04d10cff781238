/*
 * Tooltip data for one error bar point: the series name, the x and y values, and the lower and
 * upper bar ends. update maps the hit point index through the render pass to a data index, reads
 * the values, and places the point in screen coordinates, swapping x and y when the pass is
 * swapped. The bar ends come straight from high/low series data, or otherwise from the y value
 * shifted down and up by the series error value.
 */
package unnamed;

public class SeriesValueLabel extends SeriesInfo<ErrorBarSeries> {
    public String seriesName;
    public Comparable<?> xValue;
    public Comparable<?> yValue;
    public Comparable<?> lowerValue;
    public Comparable<?> upperValue;

    public SeriesValueLabel(ErrorBarSeries yAxis) {
        super(yAxis);
    }


    /**
     * Shifts a value by an offset in the offset's sign. In relative mode the size of the shift is
     * the offset times the value, so 0.1 on 50 gives 55 and -0.1 gives 45, while in absolute mode
     * 2 on 50 gives 52. A zero offset returns the value unchanged.
     */
    public static double offsetValue(double offsetValue, com.ixvevio.charting.visuals.renderableSeries.SizeMode sizeMode, double value) {
        double absvalue = sizeMode == com.ixvevio.charting.visuals.renderableSeries.SizeMode.Relative ? Math.abs(offsetValue * value) : Math.abs(offsetValue);
        return value + (Math.signum(offsetValue) * absvalue);
    }

    @Override
    public void update(DrawBatch batch) {
        super.update(batch);

        // With no data series, or no point of the render pass found, the label keeps whatever the
        // base update set.
        IndexedDataSeries series = (IndexedDataSeries) renderableSeries.getDataSeries();
        ErrorBarModel xAxis = (ErrorBarModel) renderableSeries.getRenderPassData();
        // The point index must fall inside the pass indices before it can be mapped to a data
        // index.
        if (series == null || pointIndex < 0 || pointIndex >= xAxis.indices.size()) {
            return;
        }
        final int dataIndex = xAxis.indices.get(pointIndex);

        seriesName = series.getName();

        xValue = (Comparable<?>) series.getAxisInfo().get(dataIndex);

        final double offsetValue2 = -renderableSeries.getErrorValue();
        final double offsetValue1 = renderableSeries.getErrorValue();
        final com.ixvevio.charting.visuals.renderableSeries.SizeMode sizeMode = renderableSeries.getRangeMode();
        // The lower value is the value less the error, the upper value the value plus the error.
        updateValues(series, dataIndex, offsetValue1, offsetValue2, sizeMode);

        // When the pass is swapped, the y coordinate array gives the horizontal position and the x
        // array gives the vertical one.
        if (xAxis.isSwapped()) {
            point.set(xAxis.yCoordinates.get(pointIndex), xAxis.xCoordinates.get(pointIndex));
        } else {
            point.set(xAxis.xCoordinates.get(pointIndex), xAxis.yCoordinates.get(pointIndex));
        }
    }

    public final <TY extends Comparable<TY>> void updateValues(IndexedDataSeries<?, TY> series, int dataIndex, double offsetValue1, double offsetValue2, com.ixvevio.charting.visuals.renderableSeries.SizeMode sizeMode) {
        CoordinateCalculator<TY> calc = series.getYCalculator();
        final Comparable yValue = (Comparable) ((XySeriesSource<?, TY>) series).getYValues().get(dataIndex);
        // An HLC data series holds the ends of each bar itself.
        if (series instanceof TypedGraph) {
            this.yValue = yValue;
            lowerValue = ((TypedGraph<?, TY>) series).getLowValues().get(dataIndex);
            upperValue = ((TypedGraph<?, TY>) series).getHighValues().get(dataIndex);
            return;
        }

        // Other series go through the y calculator as doubles, so the error offset is applied in
        // numeric space and then converted back.
        final double yCoord = ((CoordinateCalculator) calc).toDouble(yValue);

        final double newValueAxisYValue2 = offsetValue(offsetValue2, sizeMode, yCoord);
        final double newValueAxisYValue1 = offsetValue(offsetValue1, sizeMode, yCoord);

        this.yValue = yValue;
        lowerValue = calc.fromDouble(newValueAxisYValue2);
        upperValue = calc.fromDouble(newValueAxisYValue1);
    }

    public final CharSequence getLowerValue() {
        return formatValue(lowerValue);
    }
    public final CharSequence getUpperValue() {
        return formatValue(upperValue);
    }
}
