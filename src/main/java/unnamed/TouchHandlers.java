/*
 * Matches a touch's owner against a handler of the same runtime type.
 */
package unnamed;

/**
 * Finds the handlers of the targets that share an event group.
 */
public final class TouchHandlers {
    /**
     * The target that owns the touch, when it is a handler of the same kind as the given one;
     * otherwise null.
     */
    public static <T extends MotionTarget> T findHandler(T handler, MotionTarget owner) {
        // Matches on the handler's runtime class, so an owner of a subclass also matches, and a
        // null owner gives null. The unchecked cast is backed by the isInstance test.
        return handler.getClass().isInstance(owner) ? (T) owner : null;
    }
}
