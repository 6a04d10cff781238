/*
 * Gives every modifier an attach and detach cycle. setServiceLocator first detaches from any
 * earlier services, chains its own ServiceLocator to the new ones, styles the modifier through
 * onAttached, and only then registers it with the touch router; reset undoes this in reverse
 * order. Subclasses override the empty hooks: onAttached, onDetached, release, the series and
 * touch callbacks, and updateEnabledState. They reach the surface, axes and views through getters
 * that return null while detached. The modifier's own container also answers for ChartModifierBase
 * and VisibilityService, so parts attached with it find the modifier itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Base of the chart modifiers of every surface (2D, 3D and pie). The modifier keeps services of
 * its own, whose parent is the surface's; attached, it finds its parent surface, registers itself
 * with the surface's MotionEventRouterService to receive its touches, and hears of the changes of
 * the surface's series and of its lifecycle through the surface's NodeParent.
 */
public abstract class ChartModifierBase implements ChartModifier, XAxisProvider, RenderableSeriesHost, VisibilityService {

    /**
     * The simple class name, which getTargetName also returns.
     */
    public final String logTag = getClass().getSimpleName();

    /**
     * The modifier's own services: the behaviours attached with them find the modifier there as
     * its ChartModifierBase, and every other type in the surface's services.
     */
    public final ServiceLocator serviceContainer = new ServiceLocator();
    /**
     * While attached this is serviceContainer, not the services passed in; it is null while
     * detached.
     */
    public AttachContext services;
    public AnnotationSurface parentSurface;
    public boolean attached;
    public boolean enabled = true;
    public boolean visible = true;
    public boolean receiveHandledEvents;
    public String eventGroup;

    public ChartModifierBase() {
        // Registered once in the constructor, before any parent services are set.
        serviceContainer.register(ChartModifierBase.class, this);
        serviceContainer.register(VisibilityService.class, this);
    }

    @Override
    public void setServiceLocator(AttachContext services) {
        // Attaching to other services first leaves the current ones.
        reset();

        // serviceContainer now falls back to the given services for the types it does not hold
        // itself.
        serviceContainer.setServiceLocator(services);
        this.services = serviceContainer;
        // Read from the services passed in rather than serviceContainer.
        this.parentSurface = services.getService(AnnotationSurface.class);
        this.attached = true;

        // Runs with attached already true, so getters such as getModifierSurface work inside it.
        onAttached(serviceContainer);

        // Touches are routed to the modifier only once it is fully attached.
        final MotionEventRouterService router = services.getService(MotionEventRouterService.class);
        final SeriesHost2 source = services.getService(SeriesHost2.class);
        // Without a router or a touch source the modifier is attached but gets no touches.
        // ChartModifierGroup relies on this by hiding the router from its children.
        if (router != null && source != null) {
            router.register(source, this);
        }
    }

    @Override
    public void reset() {
        // Does nothing on a detached modifier, so calling it twice has no further effect.
        if (!attached) return;

        // Unregistered first, so no touch reaches the modifier while onDetached and release run.
        final MotionEventRouterService router = services.getService(MotionEventRouterService.class);
        if (router != null) {
            router.unregister(this);
        }

        onDetached();
        // release follows onDetached while the services are still set.
        release();

        attached = false;
        parentSurface = null;
        services = null;
        // Cleared last, so onDetached and release can still look up services through it.
        serviceContainer.reset();
    }

    @Override
    public final boolean isInitialized() {
        return attached;
    }

    public final boolean isAttached() {
        return attached;
    }

    /**
     * Called once the services are set; the style of the surface's theme is applied here.
     */
    public void onAttached(AttachContext services) {
        final ThemedSurfaceHost surface = services.getService(ThemedSurfaceHost.class);
        if (surface != null) {
            final StyleContext style = LicenseHelper.getStyleContext(surface.getTheme());
            if (style != null) {
                applyStyle(style);
            }
        }
    }

    /**
     * Called before the services are dropped.
     */
    public void onDetached() {
    }

    /**
     * Frees what the modifier made while attached; called after onDetached.
     */
    public void release() {
    }

    /**
     * Action 0 is a change of the surface's series: removed and added series are passed on.
     */
    @Override
    public void onCollectionChanged(int action, CollectionChangedEventArgs<?> args) {
        // Other actions are ignored. For a change with both removed and added series, the removed
        // ones are reported first.
        if (action != 0) {
            return;
        }
        if (!args.getOldItems().isEmpty()) {
            onSeriesRemoved(args);
        }
        if (!args.getNewItems().isEmpty()) {
            onSeriesAdded(args);
        }
    }

    @Override
    public void onLifecycleEvent(int action) {
        // Every lifecycle action, whatever its value, leads to onUpdate.
        onUpdate();
    }

    public void onSeriesAdded(CollectionChangedEventArgs<?> args) {
    }

    public void onSeriesRemoved(CollectionChangedEventArgs<?> args) {
    }

    public void onUpdate() {
    }

    /**
     * The surface drew its series on the renderer's canvas; no modifier of the tree draws over
     * them.
     */
    public void onRendered(CanvasRenderer renderer) {
    }

    @Override
    public void applyStyle(StyleContext style) {
    }

    @Override
    public void onTouch(TouchPointHandler args) {
    }

    @Override
    public void onGenericMotion(TouchPointHandler args) {
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        // An unchanged value returns early, so updateEnabledState only sees real changes.
        if (this.enabled == enabled) return;

        this.enabled = enabled;
        updateEnabledState(enabled);
    }

    public void updateEnabledState(boolean enabled) {
    }

    /**
     * Whether what the modifier puts on the surface is shown; the parts attached with its services
     * read it as their VisibilityService.
     */
    @Override
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        // Unlike setEnabled, no hook is called; readers see the new value the next time they ask.
        this.visible = visible;
    }

    @Override
    public final boolean getReceiveHandledEvents() {
        return receiveHandledEvents;
    }

    public final void setReceiveHandledEvents(boolean receiveHandledEvents) {
        this.receiveHandledEvents = receiveHandledEvents;
    }

    @Override
    public final String getEventGroup() {
        return eventGroup;
    }

    public final void setEventGroup(String eventGroup) {
        this.eventGroup = eventGroup;
    }

    @Override
    public String getTargetName() {
        return logTag;
    }

    public final AttachContext getServices() {
        return services;
    }

    public final AnnotationSurface getParentSurface() {
        return parentSurface;
    }

    /**
     * The axes of the parent surface; null while detached.
     */
    public final AxisCollection getXAxes() {
        return parentSurface != null ? parentSurface.getXAxes() : null;
    }

    public final AxisCollection getYAxes() {
        return parentSurface != null ? parentSurface.getYAxes() : null;
    }

    /**
     * The first X axis of the parent surface, or null when it has none.
     */
    public final Axis2 getXAxis() {
        return firstOf(getXAxes());
    }

    public final Axis2 getYAxis() {
        return firstOf(getYAxes());
    }

    public static Axis2 firstOf(AxisCollection axes) {
        // A null or empty collection gives null, so callers must check the result.
        return axes != null && !axes.isEmpty() ? axes.get(0) : null;
    }

    /**
     * The surface's modifier layer, where modifiers show their views; null while detached.
     */
    public ModifierSurface getModifierSurface() {
        // Checks attached first because services is null while detached.
        final ThemedSurfaceHost surface = attached ? services.getService(ThemedSurfaceHost.class) : null;
        return surface != null ? surface.getModifierSurface() : null;
    }

    public final ViewAttacher getViewAttacher() {
        // The modifier layer itself is the ViewAttacher, so this is null whenever
        // getModifierSurface is.
        return getModifierSurface();
    }

    /**
     * The pie chart surface the modifier is attached to; null while detached or on other surfaces.
     */
    public final ChartSurface getChartSurface() {
        return attached ? services.getService(ChartSurface.class) : null;
    }

    /**
     * The source of the touches the modifier receives, to hit-test against; null while detached.
     */
    public final SeriesHost2 getTouchView() {
        return attached ? services.getService(SeriesHost2.class) : null;
    }

    /**
     * The view whose touches the modifier receives; null while detached.
     */
    public final View getHostView() {
        final SeriesHost2 source = getTouchView();
        return source != null ? source.getView() : null;
    }

    public Context getContext() {
        // Null while detached or when the touch source has no view.
        final View view = getHostView();
        return view != null ? view.getContext() : null;
    }
}
