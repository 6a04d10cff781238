package unnamed;

/**
 * The factory PlatformFactory.getInstance() creates when none was assigned; PlatformFactory declares
 * nothing a subclass must supply.
 */
public final class DefaultPlatformFactory extends PlatformFactory {
}
