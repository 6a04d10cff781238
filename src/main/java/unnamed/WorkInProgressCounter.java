package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Abstract set type that also carries an atomic integer counter through inheritance.
 */
public abstract class WorkInProgressCounter<T> extends AtomicInteger implements GenericSet<T> {

}
