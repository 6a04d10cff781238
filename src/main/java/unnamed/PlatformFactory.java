/*
 * Lazily creates a DefaultPlatformFactory on first access unless instance was already assigned.
 */
package unnamed;

public abstract class PlatformFactory {
    public static PlatformFactory instance;

    public static PlatformFactory getInstance() {
        if (instance == null) {
            instance = new DefaultPlatformFactory();
        }
        return instance;
    }
}
