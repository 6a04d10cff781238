package unnamed;

/**
 * Base of the modifiers of a 3D surface. The modifier keeps services of its own, whose parent is
 * the surface's; once attached it receives the surface's touches through the motion event router.
 */
public abstract class ModifierCore implements ChartModifier {
    public final String logTag = getClass().getSimpleName();

    public final ServiceLocator serviceContainer = new ServiceLocator();
    public boolean enabled = true;
    public boolean receiveHandledEvents;
    public String eventGroup;

    @Override
    public final void setServiceLocator(AttachContext services) {
        // Attaching to other services first leaves the current ones.
        reset();

        serviceContainer.setServiceLocator(services);
        onAttach(serviceContainer);

        final MotionEventRouterService router = services.getService(MotionEventRouterService.class);
        final SeriesHost2 source = services.getService(SeriesHost2.class);
        if (router != null && source != null) {
            router.register(source, this);
        }
    }

    @Override
    public final void reset() {
        if (!serviceContainer.isInitialized()) {
            return;
        }

        final MotionEventRouterService router = serviceContainer.getService(MotionEventRouterService.class);
        if (router != null) {
            router.unregister(this);
        }

        onDetach();
        release();
        serviceContainer.reset();
    }

    @Override
    public final boolean isInitialized() {
        return serviceContainer.isInitialized();
    }

    /**
     * Called once the services are set.
     */
    public void onAttach(AttachContext context) {
    }

    /**
     * Called before the services are dropped.
     */
    public void onDetach() {
    }

    /**
     * Frees what the modifier made while attached; called after onDetach.
     */
    public void release() {
    }

    /**
     * Handles a touch on the surface while the modifier is enabled.
     */
    public void handleTouch(TouchPointHandler touchPointHandler) {
    }

    @Override
    public final void onTouch(TouchPointHandler args) {
        if (enabled) {
            handleTouch(args);
        }
    }

    @Override
    public void onGenericMotion(TouchPointHandler args) {
    }

    @Override
    public void applyStyle(StyleContext style) {
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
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
}
