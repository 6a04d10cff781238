package unnamed;

/**
 * Exposes the implementer's AttachContext.
 */
public interface ServiceProvider {

    AttachContext getServices();
}
