/*
 * Draws error bars for an XY or HLC data series, each bar spanning a low and a high end per point.
 * resampleAndRender copies every visible point and its bar ends into the ErrorBarModel render
 * data, then adds the current bounds mode, direction and size mode. prepareAnnotations reads that
 * data to set the bar width and errorScale, and drawContent strokes the bars with the lower and
 * upper styles. getXValues and getSeriesValues widen the axis ranges by errorScale or by the bar
 * ends, so their results depend on the state those steps leave behind.
 */
package unnamed;

import com.ixvevio.charting.visuals.renderableSeries.DrawingHelper;
import com.ixvevio.core.model.FloatValues;

public class ErrorBarSeries extends BaseRenderableSeries {
    /**
     * Half the data distance that one point's width covers. prepareAnnotations sets it, and it
     * stays 0 until that runs; getXValues and getSeriesValues pad their ranges by it.
     */
    public double errorScale;
    public final ObservableValue<StrokeStyle> upperProperty = new ObjectValue<>(this.invalidateListener, FillStyle.DEFAULT);
    public final ObservableValue<StrokeStyle> lowerProperty = new ObjectValue<>(this.invalidateListener, FillStyle.DEFAULT);
    public final ObservableValue<com.ixvevio.charting.visuals.renderableSeries.Orientation> directionProperty = new ObjectValue<>(this.invalidateListener,
            com.ixvevio.charting.visuals.renderableSeries.Orientation.Vertical);
    public final ObservableValue<com.ixvevio.charting.visuals.renderableSeries.ErrorBarMode> boundsModeProperty = new ObjectValue<>(this.invalidateListener,
            com.ixvevio.charting.visuals.renderableSeries.ErrorBarMode.Both);
    public final ObservableValue<com.ixvevio.charting.visuals.renderableSeries.SizeMode> rangeModeProperty = new ObjectValue<>(this.invalidateListener,
            com.ixvevio.charting.visuals.renderableSeries.SizeMode.Relative);
    /**
     * Fraction of the measured point width that a bar takes; prepareAnnotations multiplies by it,
     * so a width of 20 with the default 0.8 gives 16.
     */
    public final DoubleProperty factorProperty = new RangeCalculator(this.invalidateListener, 0.8d);
    /**
     * The error of every point of an XY data series, which has no bar ends of its own: the bar
     * runs from computeRange(value, -errorValue) to computeRange(value, errorValue).
     */
    public final DoubleProperty errorValueProperty = new RangeCalculator(this.invalidateListener, 0.1d);

    public ErrorBarSeries() {
        // Default parts: an empty ErrorBarModel as render data, plus the standard error bar and
        // point renderers.
        this(new ErrorBarModel(), new ErrorBarRenderer(), new DefaultPointRenderer());
    }

    public ErrorBarSeries(ErrorBarModel xyDataSeries, HitTester seriesHost, PointRenderer renderer) {
        super(xyDataSeries, seriesHost, renderer);
        setPaletteProvider(new RendererFactory());
    }

    public final com.ixvevio.charting.visuals.renderableSeries.Orientation getDirection() {
        return this.directionProperty.getValue();
    }

    public final void setDirection(com.ixvevio.charting.visuals.renderableSeries.Orientation direction) {
        this.directionProperty.setValueAndDisableNotifications(direction);
    }

    public final com.ixvevio.charting.visuals.renderableSeries.SizeMode getRangeMode() {
        return this.rangeModeProperty.getValue();
    }

    public final void setRangeMode(com.ixvevio.charting.visuals.renderableSeries.SizeMode sizeMode) {
        this.rangeModeProperty.setValueAndDisableNotifications(sizeMode);
    }

    public final double getFactor() {
        return this.factorProperty.getValue();
    }

    public final void setFactor(double d) {
        this.factorProperty.setValue(d);
    }

    public final com.ixvevio.charting.visuals.renderableSeries.ErrorBarMode getBoundsMode() {
        return this.boundsModeProperty.getValue();
    }

    public final void setBoundsMode(com.ixvevio.charting.visuals.renderableSeries.ErrorBarMode mode) {
        this.boundsModeProperty.setValue(mode);
    }

    public final double getErrorValue() {
        return this.errorValueProperty.getValue();
    }

    public final void setErrorValue(double errorValue) {
        this.errorValueProperty.setValue(errorValue);
    }

    public final StrokeStyle getLowerAxis() {
        return this.lowerProperty.getValue();
    }

    public final void setLowerAxis(StrokeStyle style) {
        this.lowerProperty.setValue(style);
    }

    public final StrokeStyle getUpperAxis() {
        return this.upperProperty.getValue();
    }

    public final void setUpperAxis(StrokeStyle style) {
        this.upperProperty.setValue(style);
    }

    @Override
    public void drawContent(RenderContext renderContext, BrushFactory brushFactory, RangeHost renderPassData) {
        float opacity = getOpacity();
        // A fully transparent series returns here before any brushes are created.
        if (opacity == 0.0f) {
            return;
        }
        StrokeStyle lowerStyle = getLowerAxis();
        StrokeStyle upperStyle = getUpperAxis();
        // Both styles must be set and at least one visible; an invisible style still gets a brush
        // and is passed on to drawErrorBars.
        if (lowerStyle != null && upperStyle != null && (lowerStyle.isVisible() || upperStyle.isVisible())) {
            ErrorBarModel xyDataSeries = (ErrorBarModel) renderPassData;
            Brush lowerPen = brushFactory.createStroke(lowerStyle, opacity);
            Brush upperPen = brushFactory.createStroke(upperStyle, opacity);
            ISeriesRenderer drawingService = getServices().getService(ISeriesRenderer.class);
            // Swapped, the context exchanges x and y (a turn by 90 degrees and a mirror), as for columns.
            if (xyDataSeries.isSwapped()) {
                turnForSwap(renderContext);
            }
            // beginDraw and release bracket the drawing. The restore after them runs only in the
            // swapped case, matching the turnForSwap call.
            drawingService.beginDraw(renderContext, xyDataSeries);
            DrawingHelper.drawErrorBars(xyDataSeries, renderContext, lowerPen, upperPen);
            drawingService.release();
            if (xyDataSeries.isSwapped()) {
                renderContext.restore();
            }
        }
    }

    @Override
    public void onRangeChanged(StrokeStyle strokeStyle, StrokeStyle upper) {
        super.onRangeChanged(strokeStyle, upper);
        this.upperProperty.setValueIfEnabled(upper);
        this.lowerProperty.setValueIfEnabled(upper);
    }

    @Override
    public void prepareAnnotations(BrushFactory brushFactory, ViewportState updateContext) {
        super.prepareAnnotations(brushFactory, updateContext);
        ErrorBarModel xyDataSeries = (ErrorBarModel) getRenderPassData();
        // Measures along the axis the bars are spread over: the x scale and x coordinates for
        // vertical bars, and the y ones for horizontal bars.
        DataScale yScale = (xyDataSeries.direction == com.ixvevio.charting.visuals.renderableSeries.Orientation.Vertical ? xyDataSeries.getXScale() : xyDataSeries.getYScale());
        FloatValues values = xyDataSeries.direction == com.ixvevio.charting.visuals.renderableSeries.Orientation.Vertical ? xyDataSeries.xCoordinates : xyDataSeries.yCoordinates;
        float dataPointWidth = DrawingHelper.getDataPointWidth(values, yScale.getCount());
        xyDataSeries.dataPointWidth = (float) (dataPointWidth * getFactor());
        // Math.abs keeps errorScale positive even on a reversed scale; if the scale gives 10 at 0
        // and 12 at dataPointWidth, errorScale is 1.
        this.errorScale = Math.abs(yScale.getValueAt(dataPointWidth) - yScale.getValueAt(0.0f)) / 2.0;
    }

    @Override
    public void resampleAndRender(RangeHost rangeHost, TypedLinkedMap<?, ?> renderTypes, AxisLabelMode labelMode, PointResampler resampler) throws Exception {
        // Every visible point is taken, and neither labelMode nor resampler is used here, so no
        // resampling happens. takeVisiblePoints reads the direction from the property itself, not
        // from the model.
        takeVisiblePoints((ErrorBarModel) rangeHost, renderTypes);
        ErrorBarModel xyDataSeries = (ErrorBarModel) getRenderPassData();
        // Copies the current settings into the render data, where the drawing and
        // prepareAnnotations read them as errorMode, direction and sizeMode.
        xyDataSeries.errorMode = getBoundsMode();
        xyDataSeries.direction = getDirection();
        xyDataSeries.sizeMode = getRangeMode();
    }

    @Override
    public MutableSeries getXValues() {
        MutableSeries dataRange = super.getXValues();
        double l;
        double lengthComputedRange;
        if (getDirection() == com.ixvevio.charting.visuals.renderableSeries.Orientation.Horizontal) {
            ErrorBarModel xyDataSeries = (ErrorBarModel) getRenderPassData();
            // The bar ends are x values here: the first bar's low end and the last bar's high end.
            if (xyDataSeries.getLastIndex() < 0) {
                return dataRange;
            }
            double min = xyDataSeries.minValues.get(0);
            double max = xyDataSeries.maxValues.get(xyDataSeries.getLastIndex());
            l = Math.min(dataRange.getMinAsDouble(), min);
            lengthComputedRange = Math.max(dataRange.getMaxAsDouble(), max);
        } else {
            // Vertical bars sit across x, so the x range is padded by errorScale on each side: x
            // from 0 to 10 with errorScale 0.4 becomes -0.4 to 10.4.
            l = dataRange.getMinAsDouble() - this.errorScale;
            lengthComputedRange = dataRange.getMaxAsDouble() + this.errorScale;
        }
        dataRange.setMinMaxDouble(l, lengthComputedRange);
        return dataRange;
    }

    @Override
    public MutableSeries getSeriesValues(DataScale dataScale, boolean isXAxis) {
        MutableSeries paddedRange = super.getSeriesValues(dataScale, isXAxis);
        // Horizontal bars sit across y, so the y range is padded by errorScale. Vertical bars on
        // an HLC series add nothing here. For XY series in Relative mode with errorValue 0.1, a y
        // range of 10 to 50 becomes 9 to 55.
        if (getDirection() != com.ixvevio.charting.visuals.renderableSeries.Orientation.Vertical) {
            paddedRange.setMinMaxDouble(paddedRange.getMinAsDouble() - this.errorScale, paddedRange.getMaxAsDouble() + this.errorScale);
        } else if (!(getDataSeries() instanceof TypedGraph) && paddedRange.isValid()) {
            // The bars of an XY data series reach errorValue beyond the lowest and highest value.
            paddedRange.setMinMaxDouble(computeRange(paddedRange.getMinAsDouble(), -getErrorValue()), computeRange(paddedRange.getMaxAsDouble(), getErrorValue()));
        }
        return paddedRange;
    }

    @Override
    public void setIndexRange(MutableSeries<Double> range, TypedLinkedMap<?, ?> renderTypes) {
        super.setIndexRange(range, renderTypes);
        // Extends the index range half a step past the first and last point, so indices 0 to 9
        // become -0.5 to 9.5.
        range.setMinMaxDouble(range.getMinAsDouble() - 0.5d, range.getMaxAsDouble() + 0.5d);
    }

    @Override
    public boolean isValidSeriesType(TypedLinkedMap dataSeries) {
        // Only HLC (TypedGraph) and XY series are accepted; these are the two cases that
        // takeVisiblePoints handles.
        return dataSeries instanceof TypedGraph || dataSeries instanceof XyValues;
    }

    /**
     * Takes every point of the visible index range into the render pass data, with the ends of its
     * bar: the high and low values of an HLC data series, or the point's value (its x value for
     * horizontal bars) less and plus errorValue for an XY data series.
     */
    public final void takeVisiblePoints(ErrorBarModel data, TypedLinkedMap<?, ?> series) {
        series.linkForward(data.indexRange, data.getXScale());
        // The lists are cleared before the validity check, so an invalid index range leaves them
        // empty rather than holding the previous pass's points.
        data.xValues.clear();
        data.yValues.clear();
        data.indices.clear();
        data.minValues.clear();
        data.maxValues.clear();
        if (!data.indexRange.isValid()) {
            return;
        }
        final boolean horizontal = getDirection() == com.ixvevio.charting.visuals.renderableSeries.Orientation.Horizontal;
        // The series must also be an AxisDataProvider and an XySeriesSource, or these casts throw
        // ClassCastException.
        final SortedValueList<?> x = ((AxisDataProvider<?, ?>) series).getAxisInfo();
        final SortedValueList<?> y = ((XySeriesSource<?, ?>) series).getYValues();
        // The loop includes the last index. Each pass appends one entry to each of the five lists,
        // so they stay parallel and equal in length.
        for (int i = data.indexRange.getMin(), last = data.indexRange.getMax(); i <= last; i++) {
            final double xValue = Checks.toDouble(x.get(i));
            final double yValue = Checks.toDouble(y.get(i));
            data.indices.add(i);
            data.xValues.add(xValue);
            data.yValues.add(yValue);
            if (series instanceof TypedGraph) {
                data.minValues.add(Checks.toDouble(((TypedGraph<?, ?>) series).getLowValues().get(i)));
                data.maxValues.add(Checks.toDouble(((TypedGraph<?, ?>) series).getHighValues().get(i)));
            } else {
                // Horizontal bars measure the error on x, vertical bars on y. Outside Relative
                // mode with errorValue 0.1, y = 5 gives ends 4.9 and 5.1.
                final double value = horizontal ? xValue : yValue;
                data.minValues.add(computeRange(value, -getErrorValue()));
                data.maxValues.add(computeRange(value, getErrorValue()));
            }
        }
    }

    /**
     * Moves referenceDistance by distance, whose sign sets the direction; in Relative mode the
     * step is |referenceDistance × distance|, otherwise |distance|. In Relative mode,
     * computeRange(20, -0.1) = 18 and computeRange(-20, 0.1) = -18, so a positive distance always
     * moves upward, even from negative values. A zero value in Relative mode, or a zero distance,
     * returns the value unchanged.
     */
    public final double computeRange(double referenceDistance, double distance) {
        boolean z = getRangeMode() == com.ixvevio.charting.visuals.renderableSeries.SizeMode.Relative;
        double absDouble = Math.abs(distance);
        if (z) {
            absDouble = Math.abs(referenceDistance * distance);
        }
        return referenceDistance + (Math.signum(distance) * absDouble);
    }
}
