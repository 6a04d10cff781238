/*
 * Serializes delivery of values to one downstream observer using a queue and the atomic counter
 * inherited from the base class. The caller that moves the counter from 0 to 1 delivers directly
 * through the subclass's accept. Callers that lose that race enqueue their value and bump the
 * counter. The remaining work is then handed to StreamDrainHelper.drainLoop.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.operators.SimplePlainQueue;

public abstract class QueueDrainObserver<T, U, V> extends BasicSeriesRenderer
        implements Observer<T>, Emitter<U, V> {

    public final Observer<? super V> downstream;
    public final SimplePlainQueue<U> queue;
    public volatile boolean cancelled;
    public volatile boolean done;
    public Throwable error;

    public QueueDrainObserver(Observer<? super V> actual, SimplePlainQueue<U> queue) {
        this.downstream = actual;
        this.queue = queue;
    }

    @Override
    public final int requestCount(int n) {
        return counter.addAndGet(n);
    }

    @Override
    public abstract void accept(Observer<? super V> o, U v);

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final boolean isComplete() {
        return done;
    }

    @Override
    public final Throwable getError() {
        return error;
    }

    /**
     * True only for the caller that raised the counter from 0; that caller then owns draining.
     */
    public final boolean tryEnter() {
        return counter.getAndIncrement() == 0;
    }

    public final void emit(U v, boolean delayError, Disposable cancel) {
        final Observer<? super V> downstream = this.downstream;
        final SimplePlainQueue<U> q = this.queue;

        // Fast path when no other emission is running: the value bypasses the queue. If the
        // decrement after accept brings the counter back to 0, no other value arrived meanwhile,
        // and the method returns without draining.
        if (counter.get() == 0 && counter.compareAndSet(0, 1)) {
            accept(downstream, v);
            if (requestCount(-1) == 0) {
                return;
            }
        } else {
            q.offer(v);
            if (!tryEnter()) {
                return;
            }
        }

        StreamDrainHelper.drainLoop(q, downstream, delayError, cancel, this);
    }

    public final void emitFiltered(U v, boolean delayError, Disposable cancel) {
        final Observer<? super V> downstream = this.downstream;
        final SimplePlainQueue<U> q = this.queue;

        if (counter.get() == 0 && counter.compareAndSet(0, 1)) {

            // Unlike emit, the winning caller still enqueues when the queue is non-empty, so the
            // new value stays behind earlier queued values and order is kept.
            if (q.isEmpty()) {
                accept(downstream, v);
                if (requestCount(-1) == 0) {
                    return;
                }
            } else {
                q.offer(v);
            }
        } else {
            q.offer(v);
            if (!tryEnter()) {
                return;
            }
        }

        StreamDrainHelper.drainLoop(q, downstream, delayError, cancel, this);
    }
}
