/*
 * Loading the class runs a static block that creates an instance, initializes the dispatcher
 * configuration and reads the unconfined and background scheduler singletons in a fixed order.
 * getDefaultConfig returns the loader's main dispatcher.
 */
package unnamed;

public final class AppInitializer {

    static {
        new AppInitializer();
        DispatcherConfig.initialize();
        UnconfinedContext unconfined = UnconfinedContext.instance;
        BackgroundScheduler.instance.getIoDispatcher();
    }

    public static final MainDispatcher getDefaultConfig() {
        return MainDispatcherLoader.mainDispatcher;
    }

}
