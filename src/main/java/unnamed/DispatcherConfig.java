/*
 * Reads the kotlinx.coroutines.scheduler system property once, during class initialization, and
 * caches the result in useScheduler for getDispatcher. An unrecognized value throws at that point,
 * so the first use of the class fails.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class DispatcherConfig {
    public static final boolean useScheduler;

    static {
        String value = SystemPropertyUtil.getProperty("kotlinx.coroutines.scheduler");
        boolean enabled;
        // Unset, empty and "on" enable the scheduler, "off" disables it
        if (value == null || value.equals("") || value.equals("on")) {
            enabled = true;
        } else if (value.equals("off")) {
            enabled = false;
        } else {
            throw new IllegalStateException("System property 'kotlinx.coroutines.scheduler' has unrecognized value '" + value + "'");
        }
        useScheduler = enabled;
    }

    /**
     * Returns DefaultScheduler when the property enabled it and DefaultIoScheduler when it was
     * "off".
     */
    public static final CoroutineDispatcher getDispatcher() {
        return useScheduler ? DefaultScheduler.INSTANCE : DefaultIoScheduler.INSTANCE;
    }
}
