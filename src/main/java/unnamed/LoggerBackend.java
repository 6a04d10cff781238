/*
 * Receives logger output: exceptions by tag, and tagged messages with arguments at the error, warn
 * and info levels.
 */
package unnamed;

/**
 * Receives what the library's Logger logs.
 */
public interface LoggerBackend {
    void exception(String tag, Exception exception);

    void error(String tag, String message, Object... args);

    void warn(String tag, String message, Object... args);

    void info(String tag, String message, Object... args);
}
