/*
 * Process-wide logger that forwards to a LoggerBackend when one is set. Without a backend,
 * exceptions and errors fall back to Android Log, while warnings and info messages are dropped.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    public static Logger instance = new Logger();

    public LoggerBackend logger;

    public static Logger getInstance() {
        return instance;
    }

    public void logException(Exception exception) {
        if (logger != null) logger.exception("Exception", exception);
        else Log.e("Exception", null, exception);
    }

    public void error(String tag, String message, Object... args) {
        if (logger != null) logger.error(tag, message, args);
        else Log.e(tag, String.format(message, args));
    }

    public void warn(String tag, String message, Object... args) {
        if (logger != null) logger.warn(tag, message, args);
    }

    public void info(String tag, String message, Object... args) {
        if (logger != null) logger.info(tag, message, args);
    }
}
