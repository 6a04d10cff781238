/*
 * Contract for a chart surface that joins the element, invalidation, layout, rendering, scene and
 * state interfaces. On top of these it adds accessors for its data series, axes, point marker,
 * viewport, scale, density and colors, plus calls for selection, hit-test placement and animation.
 */
package unnamed;

public interface ChartSurface2 extends SurfaceElement, InvalidatableElement, LayoutableElement, RenderableElement, SceneController, StateOwner {
    void clearSelection();

    boolean isVisible();

    /**
     * A selected series is one the selection modifiers' SelectedSeries scope takes.
     */
    boolean isSelected();

    float getScale();

    RenderableSeries2 getDataSeries();

    float getDensity();

    void setPosition(HitTestInfo info, float x, float y);

    CursorProvider getViewport();

    void markDirty();

    int getSpecularColor();

    void addRenderable(HitTestInfo info);

    void animate(HitTestInfo info, long duration);

    Lock2 getXAxes();

    boolean hasDataSeries();

    Lock2 getYAxes();

    void setDataSeries(RenderableSeries2 series);

    void setPointMarker(AnimatedModifierBase pointMarker);

    RenderContext2 getLayout();

    int getTooltipColor();

    AnimatedModifierBase getPointMarker();

    /**
     * Takes the X, Y and Z axes together with a slot key in a single call.
     */
    void updateAxes(Axis xAxis, Axis yAxis, Axis zAxis, SlotKey key);

    int getSurfaceWidth();
}
