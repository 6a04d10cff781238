/*
 * A 3D scatter series whose style values live in observable properties: pointSize, colorMap and
 * colorRange report changes through the dirty callback, while sampleCount reports through the
 * layout callback. The default constructor pairs a PointSeriesModel with a PointSeries3D
 * renderable, and the series registers itself under its concrete type. At render time renderParent
 * fills the model's per-point colour and size buffers from the metadata, with the series' point
 * colour and size as defaults.
 */
package unnamed;

/**
 * A 3D scatter series: one point marker at each XYZ point, in the series' point colour and size
 * unless point metadata gives each point its own.
 */
public class ScatterRenderableSeries3D extends RenderableSeries3DBase {
    /**
     * Defaults to 1; changes go through the dirty callback.
     */
    public final FloatProperty pointSize = new FloatPropertyImpl(dirtyCallback, 1f);
    /**
     * How many of the points, at most, the engine is given; all of them unless set.
     */
    public final IntProperty sampleCount = new RefreshAdapter(layoutCallback, Integer.MAX_VALUE);
    /**
     * The colours and the range of Y values they span that a PointSeriesRenderer3D colours the
     * points by; none unless set.
     */
    public final ObservableValue<GradientPalette> colorMap = new ObjectValue<>(dirtyCallback, null);
    public final ObservableValue<DoubleRange> colorRange = new ObjectValue<>(dirtyCallback, null);

    public ScatterRenderableSeries3D() {
        this(new PointSeriesModel(), new PointSeries3D());
    }

    public ScatterRenderableSeries3D(PointSeriesModel renderPassData, Renderable3D renderable) {
        super(renderPassData, renderable);
        // Its point metadata (PointSeriesRenderer3D) finds it under its own type too.
        serviceRegistry.register(ScatterRenderableSeries3D.class, this);
    }

    public final float getPointSize() {
        return pointSize.getValue();
    }

    public final void setPointSize(float value) {
        pointSize.setValue(value);
    }

    public final int getSampleCount() {
        return sampleCount.getValue();
    }

    public final void setSampleCount(int value) {
        sampleCount.setValue(value);
    }

    public final GradientPalette getColorMap() {
        return colorMap.getValue();
    }

    public final void setColorMap(GradientPalette value) {
        colorMap.setValue(value);
    }

    public final DoubleRange getColorRange() {
        return colorRange.getValue();
    }

    public final void setColorRange(DoubleRange value) {
        colorRange.setValue(value);
    }

    @Override
    public void renderParent(RenderContext2 renderContext, ViewportInfo metadata) {
        // The cast needs the render context to be a PointSeriesModel; any other type throws
        // ClassCastException.
        final PointSeriesModel model = (PointSeriesModel) renderContext;
        // Writes one colour and one size for each of the model's valueCount values.
        fillFloatValues(metadata, model.colorValues, model.sizeValues, getPointColor(), getPointSize(), model.getValueCount());
    }

    @Override
    public int getTooltipColor() {
        return getPointColor();
    }
}
