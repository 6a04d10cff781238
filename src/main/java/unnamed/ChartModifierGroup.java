/*
 * Registers only the group with the touch router. Its child modifiers are attached with a wrapper
 * of the group's services that hides MotionEventRouterService, so they never register themselves.
 * They receive touches only as the group passes each one down in list order. Children attach after
 * the group has been styled and detach before the group's own detach hook finishes.
 */
package unnamed;

import java.util.Collections;

/**
 * A group of chart modifiers that act as one: the group takes the touches of its surface (and of
 * the surfaces sharing its event group) and hands each to its modifiers in turn. The modifiers
 * see the surface's services but do not register for touches themselves.
 */
public class ChartModifierGroup extends ChartModifierBase {
    public final ChartModifierCollection childModifiers = new ChartModifierCollection();

    public ChartModifierGroup(ChartModifier... modifiers) {
        // Added before the group is attached, so the collection's observer ignores them and they
        // attach later in onAttached.
        Collections.addAll(childModifiers, modifiers);
    }

    public final ChartModifierCollection getChildModifiers() {
        return childModifiers;
    }

    @Override
    public void onAttached(AttachContext services) {
        super.onAttached(services);

        // The whole collection is attached, so modifiers added later attach through its observer
        // with the same wrapper.
        AttachUtils.attach(new ChildServices(services), childModifiers);
    }

    @Override
    public void onDetached() {
        AttachUtils.detach(childModifiers);

        super.onDetached();
    }

    @Override
    public void applyStyle(StyleContext style) {
        // The group keeps no style of its own; each child applies the theme.
        for (ChartModifier modifier : childModifiers) {
            modifier.applyStyle(style);
        }
    }

    /**
     * Each modifier gets the touch when it is enabled and the touch is not handled yet, or when it
     * takes handled touches too.
     */
    @Override
    public void onTouch(TouchPointHandler args) {
        for (int i = 0, size = childModifiers.size(); i < size; i++) {
            // Every child is offered the same args in list order. A child that handles the touch
            // keeps later children from receiving it unless they take handled events.
            MotionEventRouter.EventDispatcher.raiseTouchEvent(args, childModifiers.get(i));
        }
    }

    @Override
    public void onGenericMotion(TouchPointHandler args) {
        for (int i = 0, size = childModifiers.size(); i < size; i++) {
            MotionEventRouter.EventDispatcher.raiseGenericMotionEvent(args, childModifiers.get(i));
        }
    }

    /**
     * The services of the group's surface without its touch router, so the group's modifiers
     * take their touches from the group only.
     */
    public static class ChildServices implements AttachContext {
        public final AttachContext services;

        public ChildServices(AttachContext services) {
            this.services = services;
        }

        @Override
        public <T> void register(Class<T> type, T instance) {
            services.register(type, instance);
        }

        @Override
        public <T> T getService(Class<T> type) {
            // Only the router lookup is hidden; registrations and all other lookups go straight to
            // the wrapped services.
            return type == MotionEventRouterService.class ? null : services.getService(type);
        }

        @Override
        public <T> void unregister(Class<T> type) {
            services.unregister(type);
        }
    }
}
