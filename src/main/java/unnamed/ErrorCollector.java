/*
 * Collects errors in a shared AtomicReference until terminate replaces it with a sentinel.
 * addException chains a second or later error with the stored one in a CompositeException. Once
 * terminated, adding fails and returns false. terminate hands back whatever had been collected.
 * toRuntimeException turns a Throwable into an unchecked exception for rethrowing.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.exceptions.CompositeException;

public final class ErrorCollector {
    public static final Throwable terminated = new TerminatedThrowable();

    /**
     * Compare-and-set loop that retries after concurrent updates and chains errors with
     * CompositeException. Returns false after terminate.
     */
    public static <T> boolean addException(AtomicReference<Throwable> errors, Throwable exception) {
        while (true) {
            Throwable errorTail = errors.get();
            if (errorTail == terminated) {
                return false;
            }

            // The first error is stored as it is. Each later error wraps the stored value and
            // itself, for example CompositeException(first, second).
            Throwable newErrors = errorTail == null ? exception : new CompositeException(errorTail, exception);
            if (errors.compareAndSet(errorTail, newErrors)) {
                return true;
            }
        }
    }

    public static <T> Throwable terminate(AtomicReference<Throwable> errors) {
        Throwable errorTail = errors.get();
        // If already terminated, the sentinel is returned. Otherwise getAndSet returns the
        // collected errors, or null if none were added.
        if (errorTail != terminated) {
            errorTail = errors.getAndSet(terminated);
        }

        return errorTail;
    }

    public static RuntimeException toRuntimeException(Throwable error) {
        if (error instanceof Error) {
            // Errors are thrown here instead of returned, so this method never hands back an
            // Error.
            throw (Error)error;
        } else if (error instanceof RuntimeException) {
            return (RuntimeException)error;
        } else {
            return new RuntimeException(error);
        }
    }

    public static final class TerminatedThrowable extends Throwable {
        public TerminatedThrowable() {
            super("No further exceptions");
        }

        @Override
        public Throwable fillInStackTrace() {
            // Returning this skips capturing a stack trace, which the shared sentinel never needs.
            return this;
        }
    }
}
