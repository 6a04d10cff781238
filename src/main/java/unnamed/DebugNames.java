/*
 * Reads the runtime class of value, so value must not be null.
 */
package unnamed;

/**
 * Names used in the debug strings of the coroutine copies.
 */
public final class DebugNames {
    /** The simple name of value's class, as CompletionState.toString prints it. */
    public static String classSimpleName(Object value) {
        return value.getClass().getSimpleName();
    }
}
