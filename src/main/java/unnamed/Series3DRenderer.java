/*
 * Renders DataSeriesView series into an IndexedSeriesData context and stores the series' color,
 * range, scale, offset and visibility as observable properties. renderDataSeries copies each
 * series' values, series and data-point buffers and its counts into the context. renderParent then
 * disposes the parent renderable's index values and stamps the current color as the context
 * version. The no-argument constructor supplies a fresh IndexedSeriesData and DefaultRenderable3D.
 */
package unnamed;

/**
 * Holds per-series animatable properties; a change rebuilds the scene entity. Defaults are visible, from 0, to 1,
 * scale 1, offset 0 and the default color.
 */
public class Series3DRenderer extends Series3D {

    /**
     * Each property is created with layoutCallback, which is how a value change reaches the scene
     * rebuild.
     */
    public final DoubleProperty fromValueAnimator;
    public final DoubleProperty toValueAnimator;
    public final ObservableValue<Color4> colorAnimator;
    public final FloatProperty scaleAnimator;
    public final FloatProperty offsetAnimator;
    public final ObservableFlag visibilityAnimator;

    public Series3DRenderer() {
        this(new IndexedSeriesData(), new DefaultRenderable3D());
    }

    public Series3DRenderer(IndexedSeriesData seriesData, Renderable3D parentRenderable) {
        super(seriesData, parentRenderable);

        this.visibilityAnimator = new ListenerAdapter(layoutCallback, true);
        this.fromValueAnimator = new RangeCalculator(layoutCallback, 0d);
        this.toValueAnimator = new RangeCalculator(layoutCallback, 1d);
        this.colorAnimator = new ObjectValue<>(layoutCallback, Color4.DEFAULT_COLOR);
        this.scaleAnimator = new FloatPropertyImpl(layoutCallback, 1f);
        this.offsetAnimator = new FloatPropertyImpl(layoutCallback, 0f);
        // The tooltip of the grid point a touch hits, as the waterfall has its own.
        this.setCursorProvider(new ModelFactory());
    }

    @Override
    public boolean isValidDataSeries(RenderableSeries2 other) {
        // Only DataSeriesView instances pass, and renderDataSeries relies on that when it casts.
        return other instanceof DataSeriesView<?, ?, ?>;
    }

    @Override
    public void renderDataSeries(RenderContext2 context, RenderableSeries2<?, ?, ?> series, int index) {
        // The context must be an IndexedSeriesData and the series a DataSeriesView, or these casts
        // throw ClassCastException.
        IndexedSeriesData seriesData = (IndexedSeriesData) context;
        DataSeriesView drawable = (DataSeriesView) series;

        fillBuffers(seriesData, drawable);
        // The series and size counts are copied after the buffers have been filled.
        seriesData.seriesCount = drawable.getSeriesCount();
        seriesData.size = drawable.getSize();
    }

    @Override
    public void renderParent(RenderContext2 context, ViewportInfo viewportInfo) {
        IndexedSeriesData seriesData = (IndexedSeriesData) context;
        RenderableSeries3DCore.disposeValues(getParentRenderable(), seriesData.indexValues);
        // The color's packed ARGB becomes the version, so a different color yields a different
        // version value.
        seriesData.version = getColor().argb;
    }

    public static <TX extends Comparable<TX>, TY extends Comparable<TY>, TZ extends Comparable<TZ>> void fillBuffers(IndexedSeriesData context, DataSeriesView<TX, TY, TZ> renderSeries) {
        MeshRenderer values = renderSeries.getValues();
        MeshRenderer series = renderSeries.getSeries();
        MeshRenderer dataPoints = renderSeries.getDataPoints();
        int count = renderSeries.getCount();

        // Each of the three MeshRenderer sources writes count entries into its matching buffer,
        // starting at index 0.
        values.fillValues(context.valuesBuffer, 0, count);
        series.fillValues(context.seriesBuffer, 0, count);
        dataPoints.fillValues(context.dataPointsBuffer, 0, count);
    }

    public final boolean isSeriesVisible() {
        return this.visibilityAnimator.getValue();
    }

    public final void setSeriesVisible(boolean value) {
        this.visibilityAnimator.setValueAndDisableNotify(value);
    }

    public final float getSeriesScale() {
        return scaleAnimator.getValue();
    }

    public final void setScale(float value) {
        scaleAnimator.setValueAndDisableNotifications(value);
    }

    public final double getToValue() {
        return toValueAnimator.getValue();
    }

    public final void setToValue(double value) {
        toValueAnimator.setValueAndDisableNotifications(value);
    }

    /**
     * The colour a tooltip shows for the series.
     */
    @Override
    public int getTooltipColor() {
        return getColor().argb;
    }

    public final Color4 getColor() {
        return colorAnimator.getValue();
    }

    public final double getFromValue() {
        return fromValueAnimator.getValue();
    }

    public final void setFromValue(double value) {
        fromValueAnimator.setValueAndDisableNotifications(value);
    }

    public final float getOffset() {
        return offsetAnimator.getValue();
    }

    public final void setOffset(float value) {
        offsetAnimator.setValueAndDisableNotifications(value);
    }
}
