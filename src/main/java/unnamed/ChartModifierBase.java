package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Base of the 2D chart modifiers. Attached to a surface's services, it finds its parent surface
 * and registers itself with the surface's MotionEventRouterService to receive its touches.
 */
public abstract class ChartModifierBase implements ChartModifier {

    public final String logTag = getClass().getSimpleName();

    public AttachContext services;
    public AnnotationSurface parentSurface;
    public boolean attached;
    public boolean enabled = true;
    public boolean receiveHandledEvents;
    public String eventGroup;

    @Override
    public final void setServiceLocator(AttachContext services) {
        // Attaching to other services first leaves the current ones.
        reset();

        this.services = new ModifierServices(services, this);
        this.parentSurface = services.getService(AnnotationSurface.class);
        this.attached = true;

        onAttached(services);

        // Touches are routed to the modifier only once it is fully attached.
        final MotionEventRouterService router = services.getService(MotionEventRouterService.class);
        final SeriesHost2 source = services.getService(SeriesHost2.class);
        if (router != null && source != null) {
            router.register(source, this);
        }
    }

    @Override
    public final void reset() {
        if (!attached) return;

        final MotionEventRouterService router = services.getService(MotionEventRouterService.class);
        if (router != null) {
            router.unregister(this);
        }

        onDetached();

        attached = false;
        parentSurface = null;
        services = null;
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
        if (parentSurface != null) {
            final StyleContext style = LicenseHelper.getStyleContext(parentSurface.getTheme());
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
        if (this.enabled == enabled) return;

        this.enabled = enabled;
        updateEnabledState(enabled);
    }

    public void updateEnabledState(boolean enabled) {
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
        return axes != null && !axes.isEmpty() ? axes.get(0) : null;
    }

    /**
     * Null while detached.
     */
    public final ModifierSurface getModifierSurface() {
        return parentSurface != null ? parentSurface.getModifierSurface() : null;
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

    public final Context getContext() {
        final View view = getHostView();
        return view != null ? view.getContext() : null;
    }

    /**
     * The services a modifier is attached to, in which the modifier itself is the ChartModifierBase:
     * the behaviours attached with the modifier's services find their modifier there.
     */
    public static class ModifierServices implements AttachContext {
        public final AttachContext services;
        public final ChartModifierBase modifier;

        public ModifierServices(AttachContext services, ChartModifierBase modifier) {
            this.services = services;
            this.modifier = modifier;
        }

        @Override
        public <T> void register(Class<T> type, T instance) {
            services.register(type, instance);
        }

        @Override
        public <T> T getService(Class<T> type) {
            return type == ChartModifierBase.class ? type.cast(modifier) : services.getService(type);
        }

        @Override
        public <T> void unregister(Class<T> type) {
            services.unregister(type);
        }
    }
}
