/*
 * Configures a 3D series through stroke color, stroke thickness, interpolation and anti-aliasing
 * properties and, when rendered, passes its stroke color and point marker color into the arrays of
 * the SeriesValues render context. applyStyle fills stroke and thickness through
 * setValueIfEnabled, while the public setters use the properties' disable variants.
 */
package unnamed;

public class RenderableSeriesBase2 extends RenderableSeries3DBase {
    /**
     * stroke notifies the data-change listener, so changing it refills render data; the other
     * three properties notify the draw-change listener.
     */
    public final IntProperty stroke = new RefreshAdapter(dirtyCallback, -1);
    /**
     * Thickness starts at 1, interpolation and anti-aliasing at true.
     */
    public final FloatProperty strokeThickness = new FloatPropertyImpl(layoutCallback, 1f);
    public final ObservableFlag interpolated = new ListenerAdapter(layoutCallback, true);
    public final ObservableFlag antiAliased = new ListenerAdapter(layoutCallback, true);

    public RenderableSeriesBase2(SeriesValues values, Renderable3D renderable3D) {
        super(values, renderable3D);
    }

    public RenderableSeriesBase2() {
        // BarBuilder uses this form, so each built series gets its own values and a
        // PointLineRenderable3D.
        this(new SeriesValues(), new PointLineRenderable3D());
    }

    public final void setInterpolated(boolean value) {
        interpolated.setValueAndDisableNotify(value);
    }

    public final void setAntiAliased(boolean value) {
        antiAliased.setValueAndDisableNotify(value);
    }

    public final void setStroke(int value) {
        stroke.setValueAndDisableNotifications(value);
    }

    public final void setStrokeThickness(float value) {
        strokeThickness.setValueAndDisableNotifications(value);
    }

    public final boolean isInterpolated() {
        return interpolated.getValue();
    }

    public final boolean isAntiAliased() {
        return antiAliased.getValue();
    }

    public final int getStroke() {
        return stroke.getValue();
    }

    public final float getStrokeThickness() {
        return strokeThickness.getValue();
    }

    @Override
    public void applyStyle(StyleContext styleContext) {
        // super.applyStyle runs first, then the stroke color and width come from the context's
        // stroke style.
        super.applyStyle(styleContext);
        StrokeStyle style = styleContext.getStrokeStyle();
        stroke.setValueIfEnabled(style.getColor());
        strokeThickness.setValueIfEnabled(style.strokeWidth);
    }

    @Override
    public void renderParent(RenderContext2 renderContext2, ViewportInfo viewportInfo) {
        // The render context must be a SeriesValues, or the cast throws ClassCastException.
        SeriesValues values = (SeriesValues) renderContext2;
        int count = values.getValueCount();

        AnimatedModifierBase animator = getPointMarker();
        // -1 when no point marker is attached.
        int pointColor = animator != null ? animator.getColor() : -1;

        int stroke = getStroke();
        RenderableSeries3DCore.fillIntegerValues(viewportInfo, values.secondaryIndexValues, stroke, count);

        // Opacity is fixed at 1 here instead of being read from the series.
        float opacity = 1f;
        RenderableSeries3DCore.fillFloatValues(viewportInfo, values.indexValues, values.floatValues, pointColor, opacity, count);
    }

    @Override
    public int getTooltipColor() {
        // Tooltips reuse the stroke color.
        return getStroke();
    }
}
