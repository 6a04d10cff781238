/*
 * Contract for a series node of a chart surface. A node is attached to the surface's services
 * through addService and, for each pass, to an x and y axis through attachAxes; getXAxisId and
 * getYAxisId name the axes it belongs to. Visibility, opacity and renderability are three separate
 * settings. getLock and createLock give two locks, the latter for the data.
 */
package unnamed;

import android.content.Context;

/**
 * A series node of a chart surface: identified by its axes, visible and renderable by flags,
 * attached to the surface's services, with its own lifecycle and data locks.
 */
public interface Node extends UpdateSuspendable, ServiceProvider {
    void addService(AttachContext context);

    boolean isAttached();

    void dispose();

    Context getContext();

    Lifecycle getLifecycle();

    void setLifecycle(Lifecycle lifecycle);

    /**
     * The animation that transforms the render pass data while it runs; null when none runs.
     */
    void setAnimation(SeriesAnimatorBase<?> animation);

    String getXAxisId();

    String getYAxisId();

    AxisLabelMode getAxisLabelMode();

    void setAxisLabelMode(AxisLabelMode axisLabelMode);

    Lock2 getLock();

    /**
     * The lock of the series' data.
     */
    Lock2 createLock();

    boolean isVisible();

    void setVisible(boolean value);

    float getOpacity();

    void setOpacity(float value);

    boolean isRenderable();

    void setRenderable(boolean value);

    boolean isRenderableSeries();

    int getRangeIndex();

    void onApplyTheme(StyleContext styleContext);

    void markRenderRequested();

    void updateAll();

    void invalidate();

    boolean isReadyToRender();

    boolean hasDataSeries();

    TypedLinkedMap getDataSeries();

    RangeHost getRenderPassData();

    /**
     * Attaches the series to the axes of this pass and prepares its render pass data from them.
     */
    void attachAxes(Axis2 xAxis, Axis2 yAxis, ViewportState context);

    Axis2 getXAxis();

    Axis2 getYAxis();

    void draw(RenderContext canvas, BrushFactory brushes);

    /**
     * Each hit test takes the DrawBatch to report into and a point x, y; hitTestWithRadius also
     * takes a radius.
     */
    void hitTest(DrawBatch hitTestInfo, float x, float y);

    void hitTestPoint(DrawBatch hitTestInfo, float x, float y);

    void hitTestWithRadius(DrawBatch hitTestInfo, float x, float y, float radius);
}
