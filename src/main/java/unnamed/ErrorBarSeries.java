package unnamed;

import com.ixvevio.charting.visuals.renderableSeries.DrawingHelper;
import com.ixvevio.core.model.FloatValues;

public class ErrorBarSeries extends BaseRenderableSeries {
    public double errorScale;
    public final ObservableValue<StrokeStyle> upperProperty = new ObjectValue<>(this.notifier, (StrokeStyle) this.styleProvider.getDefaultStyle());
    public final ObservableValue<StrokeStyle> lowerProperty = new ObjectValue<>(this.notifier, (StrokeStyle) this.styleProvider.getDefaultStyle());
    public final ObservableValue<com.ixvevio.charting.visuals.renderableSeries.Orientation> directionProperty = new ObjectValue<>(this.notifier,
            com.ixvevio.charting.visuals.renderableSeries.Orientation.Vertical);
    public final ObservableValue<com.ixvevio.charting.visuals.renderableSeries.ErrorBarMode> boundsModeProperty = new ObjectValue<>(this.notifier,
            com.ixvevio.charting.visuals.renderableSeries.ErrorBarMode.Both);
    public final ObservableValue<com.ixvevio.charting.visuals.renderableSeries.SizeMode> rangeModeProperty = new ObjectValue<>(this.notifier,
            com.ixvevio.charting.visuals.renderableSeries.SizeMode.Relative);
    public final DoubleProperty factorProperty = new RangeCalculator(this.notifier, 0.8d);

    public ErrorBarSeries() {
        this(new XyDataSeries(), new ErrorBarRenderer(), new BubbleRenderableSeries());
    }

    public ErrorBarSeries(XyDataSeries xyDataSeries, SeriesHost seriesHost, PointRenderer renderer) {
        super(xyDataSeries, seriesHost, renderer);
        setRendererFactory(new RendererFactory());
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

    public final StrokeStyle getLowerAxis() {
        return this.lowerProperty.getValue();
    }

    public final StrokeStyle getUpperAxis() {
        return this.upperProperty.getValue();
    }

    @Override
    public void internalDraw(RenderContext renderContext, BrushFactory brushFactory, RangeHost renderPassData) {
        float opacity = getOpacity();
        if (opacity == 0.0f) {
            return;
        }
        StrokeStyle lowerStyle = getLowerAxis();
        StrokeStyle upperStyle = getUpperAxis();
        if (lowerStyle != null && upperStyle != null && (lowerStyle.isVisible() || upperStyle.isVisible())) {
            XyDataSeries xyDataSeries = (XyDataSeries) renderPassData;
            Brush lowerPen = brushFactory.createStroke(lowerStyle, opacity);
            Brush upperPen = brushFactory.createStroke(upperStyle, opacity);
            DrawingService drawingService = getServices().getService(DrawingService.class);
            // begin and end bracket the drawing call on the same service.
            drawingService.begin(renderContext, xyDataSeries);
            DrawingHelper.drawErrorBars(xyDataSeries, drawingService, upperPen, lowerPen);
            drawingService.end();
        }
    }

    @Override
    public void onAxisChanged(StrokeStyle strokeStyle, StrokeStyle upper) {
        super.onAxisChanged(strokeStyle, upper);
        this.upperProperty.setValueIfEnabled(upper);
        this.lowerProperty.setValueIfEnabled(upper);
    }

    @Override
    public void onUpdate(BrushFactory brushFactory, UpdateContext updateContext) {
        super.onUpdate(brushFactory, updateContext);
        XyDataSeries xyDataSeries = (XyDataSeries) getCurrentRenderPassData();
        DataScale yScale = (xyDataSeries.direction == com.ixvevio.charting.visuals.renderableSeries.Orientation.Horizontal ? xyDataSeries.getXScale() : xyDataSeries.getYScale());
        FloatValues values = xyDataSeries.direction == com.ixvevio.charting.visuals.renderableSeries.Orientation.Horizontal ? xyDataSeries.xValues : xyDataSeries.yValues;
        float dataPointWidth = DrawingHelper.getDataPointWidth(values, yScale.getCount());
        // The bar width in pixels is scaled by the factor, which defaults to 0.8. A 20 px slot
        // gives a 16 px bar.
        xyDataSeries.dataPointWidth = (float) (dataPointWidth * getFactor());
        // errorScale is half the slot width in data units. If 20 px spans 4 data units, errorScale
        // is 2.
        this.errorScale = Math.abs(yScale.getValueAt(dataPointWidth) - yScale.getValueAt(0.0f)) / 2.0;
    }

    @Override
    public void applyRenderState(RangeHost rangeHost, TypedLinkedMap<?, ?> renderTypes, AxisLabelMode labelMode, PointResampler resampler) throws Exception {
        super.applyRenderState(rangeHost, renderTypes, labelMode, resampler);
        XyDataSeries xyDataSeries = (XyDataSeries) getCurrentRenderPassData();
        xyDataSeries.boundsMode = getBoundsMode();
        xyDataSeries.direction = getDirection();
        xyDataSeries.sizeMode = getRangeMode();
    }

    @Override
    public MutableSeries getDataRange() {
        MutableSeries dataRange = super.getDataRange();
        double l;
        double lengthComputedRange;
        if (getDirection() == com.ixvevio.charting.visuals.renderableSeries.Orientation.Horizontal) {
            XyDataSeries xyDataSeries = (XyDataSeries) getCurrentRenderPassData();
            double min = xyDataSeries.minValues.get(0);
            double max = xyDataSeries.maxValues.get(xyDataSeries.getLastIndex());
            l = computeRange(dataRange.getDelta(), -min);
            lengthComputedRange = computeRange(dataRange.getLength(), max);
        } else {
            l = dataRange.getDelta() - this.errorScale;
            lengthComputedRange = dataRange.getLength() + this.errorScale;
        }
        dataRange.translate(l, lengthComputedRange);
        return dataRange;
    }

    @Override
    public MutableSeries getPaddedRange(DataScale dataScale, boolean isXAxis) {
        MutableSeries paddedRange = super.getPaddedRange(dataScale, isXAxis);
        if (getDirection() != com.ixvevio.charting.visuals.renderableSeries.Orientation.Vertical) {
            paddedRange.translate(paddedRange.getDelta() - this.errorScale, paddedRange.getLength() + this.errorScale);
        }
        return paddedRange;
    }

    @Override
    public void adjustRange(MutableSeries<Double> range, TypedLinkedMap<?, ?> renderTypes) {
        super.adjustRange(range, renderTypes);
        range.translate(range.getDelta() - 0.5d, range.getLength() + 0.5d);
    }

    /**
     * In Relative mode the offset is |reference*distance| with the sign of distance, and in
     * Absolute mode it is distance itself. For reference 10 and distance -0.2, Relative gives 8
     * and Absolute gives 9.8.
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
