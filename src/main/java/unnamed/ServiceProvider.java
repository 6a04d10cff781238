package unnamed;

/**
 * Exposes the implementer's ServiceContainer.
 */
public interface ServiceProvider {

    ServiceContainer getServices();
}
