/*
 * Loads the native library at most once per process; loadLibrary and loadLibraries are two more
 * names for the same call.
 */
package unnamed;

/**
 * Loads the library's native code (libixvevio) once. A missing library throws
 * UnsatisfiedLinkError on every call, so callers that catch it can fall back.
 */
public final class NativeLoader {
    public static final String LIBRARY_NAME = "ixvevio";

    public static boolean loaded;

    /**
     * Synchronized so concurrent first calls load only once; loaded is set only after
     * System.loadLibrary returns normally.
     */
    public static synchronized void load() {
        if (loaded) {
            return;
        }
        System.loadLibrary(LIBRARY_NAME);
        loaded = true;
    }

    public static void loadLibrary() {
        load();
    }

    public static void loadLibraries() {
        load();
    }
}
