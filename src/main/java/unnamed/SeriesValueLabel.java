package unnamed;

/**
 * Point label for an error-bars series that also carries the values at the two ends of the bar.
 */
public class SeriesValueLabel extends SeriesInfo<ErrorBarsSeries> {
    public Comparable<?> lowerValue;
    public Comparable<?> upperValue;

    public SeriesValueLabel(ErrorBarsSeries yAxis) {
        super(yAxis);
    }


    /**
     * Applies the offset in the direction of its own sign. In Relative mode the size scales with
     * value: 0.1 at 50 gives 55, and 0.1 at -50 gives -45. Otherwise it is absolute: -2 at 50
     * gives 48.
     */
    public static double offsetValue(double offsetValue, com.ixvevio.charting.visuals.renderableSeries.SizeMode sizeMode, double value) {
        double absvalue = sizeMode == com.ixvevio.charting.visuals.renderableSeries.SizeMode.Relative ? Math.abs(offsetValue * value) : Math.abs(offsetValue);
        return value + (Math.signum(offsetValue) * absvalue);
    }

    @Override
    public void updatePoint(DrawBatch batch, boolean updateImmediately) {
        super.updatePoint(batch, updateImmediately);

        // With no data series the label keeps whatever the base update set.
        XyDataSeries series = (XyDataSeries) renderableSeries.getDataSeries();
        if (series == null) {
            return;
        }

        xValue = (Comparable<?>) series.getXValues().get(pointIndex);

        final double offsetValue2 = renderableSeries.getErrorValue();
        final double offsetValue1 = renderableSeries.getErrorValue();
        final com.ixvevio.charting.visuals.renderableSeries.SizeMode sizeMode = renderableSeries.getErrorType();
        // Both offsets are the same error value, so lowerValue and upperValue are both value plus
        // that offset.
        updateValues(series, pointIndex, offsetValue1, offsetValue2, sizeMode);

        XyRenderPassData xAxis = (XyRenderPassData) renderableSeries.getRenderPassData();
        // On vertical charts screen X comes from the Y coordinates, so the pair is swapped.
        if (xAxis.isVerticalChart()) {
            point.set(xAxis.yCoords.get(batch.index), xAxis.xCoords.get(batch.index));
        } else {
            point.set(xAxis.xCoords.get(batch.index), xAxis.yCoords.get(batch.index));
        }
    }

    /**
     * The offset is applied in double space, then converted back to the series' Y type.
     */
    public final <TY extends Comparable<TY>> void updateValues(XyDataSeries<?, TY> series, int dataIndex, double offsetValue1, double offsetValue2, com.ixvevio.charting.visuals.renderableSeries.SizeMode sizeMode) {
        CoordinateCalculator<TY> calc = series.getYMath();
        final Comparable yValue = (Comparable) series.getYValues().get(dataIndex);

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
