/*
 * Wraps System.getProperty so a denied read counts as unset, and builds a boolean reader on top of
 * it.
 */
package unnamed;

/**
 * Reads the kotlinx.coroutines.* system properties the coroutine copies are configured by.
 */
public final class SystemPropertyUtil {
    /** The property's value, or null when it is unset or the security manager forbids reading it. */
    public static String getProperty(String name) {
        try {
            return System.getProperty(name);
        } catch (SecurityException e) {
            return null;
        }
    }

    /** true or false when the property says so (any case); defaultValue when it is unset. */
    public static boolean getBoolean(String name, boolean defaultValue) {
        String value = getProperty(name);
        // parseBoolean gives true only for "true" in any case, so a value such as "yes" or "1"
        // reads as false, not as the default.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }
}
