package unnamed;

import android.content.Context;

/**
 * A series node of a chart surface: identified by its axes, visible and renderable by flags,
 * attached to the surface's services, with its own lifecycle and data locks.
 */
public interface Node extends UpdateSuspendable, ServiceProvider {
    void attach(AttachContext context);

    boolean isAttached();

    void reset();

    Context getContext();

    Lifecycle getLifecycle();

    void setLifecycle(Lifecycle lifecycle);

    String getXAxisId();

    String getYAxisId();

    AxisLabelMode getAxisLabelMode();

    void setAxisLabelMode(AxisLabelMode axisLabelMode);

    Lock2 getPrimaryModel();

    Lock2 getSecondaryModel();

    boolean isVisible();

    void setVisible(boolean value);

    float getOpacity();

    void setOpacity(float value);

    boolean isRenderable();

    void setRenderable(boolean value);

    boolean isRenderableSeries();

    int getIndex();

    void setStyleContext(StyleContext styleContext);

    void refresh();

    void updateAll();

    void invalidate();

    boolean isAllValid();
}
