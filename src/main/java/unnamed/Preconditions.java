/*
 * Static checks that throw on a failed argument, null or type test, and return the value when it
 * passes.
 */
package unnamed;

/**
 * Argument and state checks shared by the library.
 */
public final class Preconditions {

    /**
     * Returns object unchanged. Throws NullPointerException carrying message when it is null.
     */
    public static <T> T checkNotNull(T object, String message) {
        return NonNullChecks.requireNonNull(object, message);
    }

    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Null passes through. An object of another type throws ClassCastException naming both types.
     */
    public static <T> T cast(Object object, Class<T> type) {
        // For example, cast("a", Integer.class) throws "java.lang.String is not an instance of
        // java.lang.Integer", while cast(null, Integer.class) returns null.
        if (object != null && !type.isInstance(object)) {
            throw new ClassCastException(object.getClass().getName() + " is not an instance of " + type.getName());
        }
        return type.cast(object);
    }

    /**
     * Returns null for null and for an object of another type.
     */
    public static <T> T castOrNull(Object object, Class<T> type) {
        // isInstance is false for null, so null also yields null without a separate check.
        return type.isInstance(object) ? type.cast(object) : null;
    }
}
