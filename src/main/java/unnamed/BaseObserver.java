/*
 * Base for an RxJava observer that sits between an upstream source and a downstream observer, and
 * also acts as the downstream's fusion-capable queue handle. onSubscribe stores the upstream,
 * notes whether it can fuse, hands this object downstream and then runs onStart. The done flag
 * lets only the first terminal signal through. Disposal state is read from, and disposal passed
 * to, the upstream.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.core.Observer;

public abstract class BaseObserver<T, R> implements Observer<T>, QueueDisposable<R> {
    public final Observer<? super R> downstream;
    public Disposable upstream;
    public QueueDisposable<T> queue;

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
    public final void onSubscribe(Disposable subscription) {
        // validate rejects a null or second subscription, disposing and reporting it, so upstream
        // is set at most once.
        if (DisposableHelper.validate(this.upstream, subscription)) {
            this.upstream = subscription;

            // queue is set only when the upstream is itself a QueueDisposable, and clear depends on it.
            if (subscription instanceof QueueDisposable) {
                this.queue = (QueueDisposable<T>) subscription;
            }

            if (isFusionReady()) {
                downstream.onSubscribe(this);

                onStart();
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // A terminal signal after done goes to the global RxJava error handler instead of a
        // downstream that has already finished.
        if (done) {
            RxJavaPlugins.onError(t);

            return;
        }
        done = true;
        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    public void onStart() {

    }

    /**
     * Fatal errors are rethrown at once; otherwise the upstream is disposed before onError, so no
     * further items arrive after the error.
     */
    public final void fail(Throwable t) {
        Exceptions.throwIfFatal(t);
        upstream.dispose();
        onError(t);
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public final boolean offer(R value) {
        // This queue is only drained by the downstream; nothing may push items into it.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final boolean offer(R v1, R v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    /**
     * Passes a fusion request to an upstream queue, refusing it across a thread boundary, and
     * keeps the mode granted in sourceMode.
     */
    public final int transitiveBoundaryFusion(int mode) {
        // A request with the BOUNDARY bit is refused without asking the upstream; for example
        // ASYNC|BOUNDARY returns NONE. Without a fusable upstream the result is also NONE.
        if (queue != null && (mode & BOUNDARY) == 0) {
            int m = queue.requestFusion(mode);
            if (m != NONE) {
                sourceMode = m;
            }
            return m;
        }
        return NONE;
    }
}
