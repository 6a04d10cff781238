/*
 * Static helpers that bind a component to a services context by setting it on SceneController
 * instances, and unbind it by calling reset.
 */
package unnamed;

/**
 * Attaches components to the services of their owner and detaches them again. Components that
 * are not SceneControllers, and null, are skipped.
 */
public final class AttachUtils {

    public static void attach(AttachContext services, Object component) {
        if (component instanceof SceneController) {
            ((SceneController) component).setServiceLocator(services);
        }
    }

    public static void attach(ServiceProvider owner, Object component) {
        // owner.getServices() is called even when the component is not a SceneController, so a
        // null owner throws here.
        attach(owner.getServices(), component);
    }

    public static void detach(Object component) {
        if (component instanceof SceneController) {
            ((SceneController) component).reset();
        }
    }

    /**
     * The owner is not needed to detach; callers pass it to mirror attach.
     */
    public static void detach(ServiceProvider owner, Object component) {
        detach(component);
    }
}
