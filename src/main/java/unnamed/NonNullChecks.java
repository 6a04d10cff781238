package unnamed;

import java.util.Objects;

/**
 * Delegates to Objects.requireNonNull, which throws NullPointerException carrying the message when
 * the value is null.
 */
public final class NonNullChecks {
    public static <T> T requireNonNull(T object, String message) {
        return Objects.requireNonNull(object, message);
    }
}
