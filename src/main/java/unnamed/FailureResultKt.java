/*
 * Wraps an exception in a Kotlin Result failure, returned as an untyped Object.
 */
package unnamed;

import kotlin.Result;

public final class FailureResultKt {
    public static final Object failure(Throwable exception) {
        return new Result.Failure(exception);
    }
}
