package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.rxjava3.operators.QueueDisposable;

/**
 * Abstract set type that also carries an atomic integer counter through inheritance.
 */
public abstract class WorkInProgressCounter<T> extends AtomicInteger implements QueueDisposable<T> {

}
