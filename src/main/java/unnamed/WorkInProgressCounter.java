/*
 * AtomicInteger base for QueueDisposable implementations; both offer methods are final and throw
 * UnsupportedOperationException, so subclasses cannot accept offered values.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.operators.QueueDisposable;

public abstract class WorkInProgressCounter<T> extends AtomicInteger implements QueueDisposable<T> {

    @Override
    public final boolean offer(T value) {
        // Being final, no subclass can turn offering back on.
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called");
    }

}
