/*
 * Builds the main coroutine dispatcher once, when the class initialises. It gathers every
 * MainDispatcherFactory, through the fast loader unless the system property turns it off or
 * through the standard ServiceLoader, and picks the one with the highest load priority. If there
 * is no factory, the chosen factory yields null, or anything throws, a missing-dispatcher result
 * is built instead.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class MainDispatcherLoader {
    /**
     * Read once at class load; true unless the property says otherwise.
     */
    public static final boolean useFastService = SystemPropertyUtil.getBoolean("kotlinx.coroutines.fast.service.loader", true);
    /**
     * Created eagerly in static initialisation, so the choice is made once for the class's loader.
     */
    public static final MainDispatcher mainDispatcher = new MainDispatcherLoader().createMainDispatcher();

    public final MainDispatcher createMainDispatcher() {
        MainDispatcher dispatcher;
        try {
            // The slow path drains the standard ServiceLoader, using the factory interface's own
            // class loader, into a list.
            List factories = useFastService ? FastServiceLoader.INSTANCE.loadMainDispatcherFactories() : SequenceUtils.toList(Sequences.asSequence(ServiceLoader.load(MainDispatcherFactory.class, MainDispatcherFactory.class.getClassLoader()).iterator()));
            Iterator iterator = factories.iterator();
            MainDispatcherFactory selected;
            // picks the factory with the highest load priority
            if (!iterator.hasNext()) {
                selected = null;
            } else {
                selected = (MainDispatcherFactory) iterator.next();
                if (iterator.hasNext()) {
                    int loadPriority = selected.getLoadPriority();
                    do {
                        MainDispatcherFactory candidate = (MainDispatcherFactory) iterator.next();
                        int loadPriority2 = candidate.getLoadPriority();
                        // Only a strictly higher priority replaces the current choice, so ties
                        // keep the earlier factory; priorities 1, 3, 3 select the second one.
                        if (loadPriority < loadPriority2) {
                            selected = candidate;
                            loadPriority = loadPriority2;
                        }
                    } while (iterator.hasNext());
                }
            }
            MainDispatcherFactory mainDispatcherFactory = selected;
            // The chosen factory also receives the full list. A null dispatcher from it falls back
            // the same way as having no factory.
            return (mainDispatcherFactory == null || (dispatcher = MainDispatcherSupport.createMainDispatcher(mainDispatcherFactory, factories)) == null) ? MainDispatcherSupport.createMissingDispatcherWithDefaults(null, null, 3, null) : dispatcher;
        } catch (Throwable th) {
            // Catches every Throwable, errors included, so a failure here becomes the returned
            // dispatcher rather than a failed class initialisation.
            return MainDispatcherSupport.createMissingDispatcherWithDefaults(th, null, 2, null);
        }
    }
}
