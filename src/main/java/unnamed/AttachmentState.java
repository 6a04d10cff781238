/*
 * Holds the services reference. Being attached means that reference is not null, so
 * setServiceLocator(null) has the same effect as reset.
 */
package unnamed;

/**
 * Whether an element is attached, and to which services.
 */
public class AttachmentState {
    public AttachContext services;

    public final void setServiceLocator(AttachContext services) {
        this.services = services;
    }

    public final void reset() {
        services = null;
    }

    public final boolean isInitialized() {
        return services != null;
    }
}
