/*
 * Wraps a downstream Observer so that onNext, onError and onComplete reach it one at a time, even
 * when they are called from several threads. The first caller sets emitting and delivers directly,
 * outside the lock. Callers that arrive meanwhile append their signal to queue under this object's
 * monitor. After its onNext, the emitting thread runs drainLoop, which replays queued signals
 * until none remain. done drops further signals once a terminal signal has been accepted.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.internal.util.NotificationLite;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class SerializedObserver<T> implements Observer<T>, Disposable {
    public final Observer<? super T> downstream;
    /**
     * When true, an error that arrives during an emission is appended after the queued values;
     * when false it overwrites the first queued slot, so queued values are dropped and the error
     * is delivered next.
     */
    public final boolean reportSequentialError;
    /**
     * Set once by onSubscribe; dispose, isDisposed and the null-value path use it, so they expect
     * onSubscribe to have run first.
     */
    public Disposable upstream;

    /**
     * Volatile so the checks made outside the lock see a terminal state that another thread set
     * under the lock.
     */
    public volatile boolean done;
    /**
     * True while some thread is delivering to downstream; read and written only under this
     * object's monitor.
     */
    public boolean emitting;
    /**
     * Signals queued during an emission, stored as NotificationLite values; created lazily with
     * capacity 4 and taken whole by drainLoop.
     */
    public AppendOnlyLinkedArrayList<Object> queue;

    public SerializedObserver(Observer<? super T> downstream) {
        this(downstream, false);
    }

    public SerializedObserver(Observer<? super T> downstream, boolean reportSequentialError) {
        this.downstream = downstream;
        this.reportSequentialError = reportSequentialError;
    }

    @Override
    public void onSubscribe(Disposable subscription) {
        // validate rejects a second subscription by disposing it and reporting through
        // RxJavaPlugins, so upstream is set only once.
        if (DisposableHelper.validate(upstream, subscription)) {
            upstream = subscription;

            downstream.onSubscribe(this);
        }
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
    public void onNext(T value) {
        if (done) {
            return;
        }
        if (value == null) {
            upstream.dispose();

            onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
            return;
        }

        synchronized (this) {
            // Checked again under the lock, because another thread may have terminated since the
            // first check.
            if (done) {
                return;
            }

            if (emitting) {
                AppendOnlyLinkedArrayList<Object> buffer = queue;

                if (buffer == null) {
                    buffer = new AppendOnlyLinkedArrayList<>(4);
                    queue = buffer;
                }

                buffer.add(NotificationLite.next(value));
                return;
            }

            emitting = true;
        }

        // Delivered outside the lock, so other threads can queue signals while downstream runs.
        downstream.onNext(value);

        drainLoop();
    }

    /**
     * Takes the whole queue under the lock and replays it outside the lock, and clears emitting
     * only when it finds no queue, so a signal queued between passes is not left behind. accept
     * returns true on a terminal notification, which ends the loop.
     */
    public void drainLoop() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = queue;

                if (q == null) {
                    emitting = false;
                    return;
                }

                queue = null;
            }

            if (q.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        if (done) {
            RxJavaPlugins.onError(error);
            return;
        }

        boolean reportError;
        synchronized (this) {
            // Another terminal signal got in first, so this error goes to RxJavaPlugins instead of
            // downstream.
            if (done) {
                reportError = true;
            } else {
                reportError = false;

                if (emitting) {
                    // done is set before queuing, so later signals are dropped; the emitting
                    // thread's drainLoop delivers this error.
                    done = true;

                    AppendOnlyLinkedArrayList<Object> buffer = queue;
                    if (buffer == null) {
                        buffer = new AppendOnlyLinkedArrayList<>(4);
                        queue = buffer;
                    }
                    Object err = NotificationLite.error(error);

                    if (reportSequentialError) {
                        buffer.add(err);
                    } else {
                        buffer.setFirst(err);
                    }
                    return;
                }

                done = true;
                emitting = true;
            }
        }

        if (reportError) {
            RxJavaPlugins.onError(error);
            return;
        }
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            // Unlike onError, done stays false here; the completion is appended after the queued
            // values and stops drainLoop when it is reached.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> buffer = queue;

                if (buffer == null) {
                    buffer = new AppendOnlyLinkedArrayList<>(4);
                    queue = buffer;
                }

                buffer.add(NotificationLite.complete());

                return;
            }

            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }
}
