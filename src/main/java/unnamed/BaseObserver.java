package unnamed;

/**
 * Base for operators that pass upstream signals downstream and expose the upstream as a queue when
 * it is one.
 */
public abstract class BaseObserver<T, R> implements Observer<T>, GenericSet<R> {
    public final Observer<? super R> downstream;
    public Subscription upstream;
    public GenericSet<T> queue;

    public boolean done;
    public int sourceMode;

    public BaseObserver(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    // Decides whether the downstream gets subscribed once the upstream is accepted.
    public boolean isFusionReady() {
        return true;
    }

    @Override
    public final void onSubscribe(Subscription subscription) {
        if (Disposables.validate(this.upstream, subscription)) {
            this.upstream = subscription;

            // queue is set only when the upstream is itself a GenericSet, and clear depends on it.
            if (subscription instanceof GenericSet) {
                this.queue = (GenericSet<T>) subscription;
            }

            if (isFusionReady()) {
                downstream.onSubscribe(this);

                onStart();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // After a terminal signal, further errors go to reportError, so downstream receives at
        // most one terminal event.
        if (done) {
            ErrorHandlers.reportError(t);

            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void onCompleted() {
        if (done) {
            return;
        }
        done = true;
        downstream.onCompleted();
    }

    public void onStart() {

    }

    public final void fail(Throwable t) {
        // Fatal errors are rethrown before the upstream is disposed or downstream is told.
        FatalErrors.throwIfFatal(t);
        upstream.dispose();
        onError(t);
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public void clear() {
        queue.clear();
    }
}
