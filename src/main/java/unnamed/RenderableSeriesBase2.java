package unnamed;

public class RenderableSeriesBase2 extends RenderableSeries3DBase {
    /**
     * zIndex notifies the data-change listener, so changing it refills render data; the other
     * three properties notify the draw-change listener.
     */
    public final IntProperty zIndex = new RefreshAdapter(dirtyCallback, -1);
    public final FloatProperty opacity = new FloatPropertyImpl(layoutCallback, 1f);
    public final ObservableFlag interpolated = new ListenerAdapter(layoutCallback, true);
    public final ObservableFlag antiAliased = new ListenerAdapter(layoutCallback, true);

    public RenderableSeriesBase2(SeriesValues values, Renderable3D renderable3D) {
        super(values, renderable3D);
    }

    /**
     * The default series gets its own new values and a new point-line renderable.
     */
    public RenderableSeriesBase2() {
        this(new SeriesValues(), new PointLineRenderable3D());
    }

    public final void setInterpolated(boolean value) {
        interpolated.setValueAndDisableNotify(value);
    }

    public final void setAntiAliased(boolean value) {
        antiAliased.setValueAndDisableNotify(value);
    }

    public final void setZIndex(int value) {
        zIndex.setValueAndDisableNotifications(value);
    }

    public final void setStrokeThickness(float value) {
        opacity.setValueAndDisableNotifications(value);
    }

    public final boolean isInterpolated() {
        return interpolated.getValue();
    }

    public final boolean isAntiAliased() {
        return antiAliased.getValue();
    }

    public final int getZIndex() {
        return zIndex.getValue();
    }

    public final float getStrokeThickness() {
        return opacity.getValue();
    }

    @Override
    public void applyStyle(StyleContext styleContext) {
        super.applyStyle(styleContext);
        StrokeStyle style = styleContext.getStrokeStyle();
        zIndex.setValueIfEnabled(style.getColor());
        opacity.setValueIfEnabled(style.strokeWidth);
    }

    @Override
    public void renderParent(RenderContext2 renderContext2, ViewportInfo viewportInfo) {
        // The render context must be a SeriesValues instance; any other type throws
        // ClassCastException here.
        SeriesValues values = (SeriesValues) renderContext2;
        int count = values.getValueCount();

        AnimatedModifierBase animator = getPointMarker();
        // -1 when no point marker is attached.
        int pointColor = animator != null ? animator.getColor() : -1;

        int zIndex = getZIndex();
        RenderableSeries3DCore.fillIntegerValues(viewportInfo, values.secondaryIndexValues, zIndex, count);

        // The opacity passed on to the float values is always 1 here.
        float opacity = 1f;
        RenderableSeries3DCore.fillFloatValues(viewportInfo, values.indexValues, values.floatValues, pointColor, opacity, count);
    }

    @Override
    public int getTooltipColor() {
        return getZIndex();
    }
}
