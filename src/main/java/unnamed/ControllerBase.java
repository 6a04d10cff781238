package unnamed;

/**
 * Base of the modifiers of a pie chart surface: attached to the surface's services, it gets the
 * touches the surface routes to it, the changes of the surface's series and the surface's theme.
 */
public abstract class ControllerBase implements ChartModifier, ChildNode, MotionTarget {
    public AttachContext services;
    public boolean isAttached;
    public boolean enabled = true;
    public boolean receiveHandledEvents;
    public String eventGroup;

    @Override
    public final void setServiceLocator(AttachContext services) {
        reset();
        this.services = services;
        this.isAttached = true;
        onAttach(services);
        final MotionEventRouterService router = services.getService(MotionEventRouterService.class);
        final SeriesHost2 source = services.getService(SeriesHost2.class);
        if (router != null && source != null) {
            router.register(source, this);
        }
    }

    @Override
    public final void reset() {
        if (!isAttached) {
            return;
        }
        final MotionEventRouterService router = services.getService(MotionEventRouterService.class);
        if (router != null) {
            router.unregister(this);
        }
        onDetach();
        isAttached = false;
        services = null;
    }

    @Override
    public final boolean isInitialized() {
        return isAttached;
    }

    public final boolean isAttached() {
        return isAttached;
    }

    /**
     * Called once the services are set; the theme of the surface is applied here.
     */
    public void onAttach(AttachContext services) {
        final ChartSurface surface = services.getService(ChartSurface.class);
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
    public void onDetach() {
    }

    public final AttachContext getServices() {
        return services;
    }

    public final ChartSurface getParentSurface() {
        return isAttached ? services.getService(ChartSurface.class) : null;
    }

    /**
     * The surface's modifier layer, where modifiers show their views.
     */
    public final ViewAttacher getViewAttacher() {
        final ChartSurface surface = getParentSurface();
        return surface != null ? surface.getModifierSurface() : null;
    }

    @Override
    public final void applyStyle(StyleContext style) {
        onThemeChanged(style);
    }

    public void onThemeChanged(StyleContext context) {
    }

    /**
     * Action 0 is a change of the surface's series: removed and added series are passed on.
     */
    @Override
    public void onCollectionChanged(int action, CollectionChangedEventArgs<?> args) {
        if (action != 0) {
            return;
        }
        @SuppressWarnings("unchecked")
        final CollectionChangedEventArgs<PieDonutRenderableSeriesBase> seriesArgs = (CollectionChangedEventArgs<PieDonutRenderableSeriesBase>) args;
        if (!seriesArgs.getOldItems().isEmpty()) {
            onSeriesRemoved(seriesArgs);
        }
        if (!seriesArgs.getNewItems().isEmpty()) {
            onSeriesAdded(seriesArgs);
        }
    }

    @Override
    public void onLifecycleEvent(int action) {
        onUpdate();
    }

    public void onSeriesAdded(CollectionChangedEventArgs<PieDonutRenderableSeriesBase> args) {
    }

    public void onSeriesRemoved(CollectionChangedEventArgs<PieDonutRenderableSeriesBase> args) {
    }

    public void onUpdate() {
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean getReceiveHandledEvents() {
        return receiveHandledEvents;
    }

    @Override
    public final void setReceiveHandledEvents(boolean receiveHandledEvents) {
        this.receiveHandledEvents = receiveHandledEvents;
    }

    @Override
    public final String getEventGroup() {
        return eventGroup;
    }

    @Override
    public final void setEventGroup(String eventGroup) {
        this.eventGroup = eventGroup;
    }

    @Override
    public String getTargetName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onTouch(TouchPointHandler args) {
    }

    @Override
    public void onGenericMotion(TouchPointHandler args) {
    }
}
