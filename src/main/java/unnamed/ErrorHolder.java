/*
 * Atomic Throwable slot; ErrorCollector does the adding and taking, working directly on this
 * reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorHolder extends AtomicReference<Throwable> {

    public boolean setError(Throwable error) {
        return ErrorCollector.addException(this, error);
    }

    public Throwable takeError() {
        return ErrorCollector.terminate(this);
    }

}
