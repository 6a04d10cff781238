/*
 * Shares one connection to a ConnectableObservable among subscribers. The source is connected when
 * the subscriber count reaches connectionThreshold. When the last subscriber disposes, the
 * connection is torn down either at once or after a timeout run on the scheduler. A
 * ConnectionState holds the count, the connected flag, the pending timeout and the connection's
 * disposable, and every change to it or to the connection field happens under this object's
 * monitor. ConnectionSubscriber forwards events downstream, reports termination through disconnect
 * and reports disposal through scheduleTimeout.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;
import io.reactivex.rxjava3.observables.ConnectableObservable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class TimedRefCount<T> extends Observable<T> {
    public final ConnectableObservable<T> source;
    public final int connectionThreshold;
    public final long timeout;
    public final TimeUnit timeUnit;
    public final Scheduler scheduler;

    public ConnectionState connection;

    public TimedRefCount(
            ConnectableObservable<T> source) {
        // With this one-argument form, the first subscriber connects. The zero timeout means the
        // last one to leave tears down at once, so the null scheduler is never used.
        this(source, 1, 0, TimeUnit.NANOSECONDS, null);
    }

    public TimedRefCount(
            ConnectableObservable<T> source,
            int connectionThreshold,
            long timeout,
            TimeUnit timeUnit,
            Scheduler scheduler) {
        this.source = source;
        this.connectionThreshold = connectionThreshold;
        this.timeout = timeout;
        this.timeUnit = timeUnit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ConnectionState conn;
        boolean connect = false;

        synchronized (this) {
            conn = connection;
            if (conn == null) {
                conn = new ConnectionState(this);
                connection = conn;
            }

            // A subscriber arriving while a timeout is pending (count back at zero) cancels that
            // timeout, so the existing connection is reused.
            if (conn.subscriptionCount == 0 && conn.disposable != null) {
                conn.disposable.dispose();
            }

            conn.subscriptionCount++;

            // The connect happens only when the count equals the threshold, and only once per
            // state. For example, with threshold 2 the first subscriber waits and the second
            // triggers the connect.
            if (!conn.connected && conn.subscriptionCount == connectionThreshold) {
                connect = true;
                conn.connected = true;
            }
        }

        // Subscribing and connecting run outside the lock. Subscribing comes first, so this
        // subscriber is attached before the connect.
        source.subscribe(new ConnectionSubscriber<T>(observer, this, conn));

        if (connect) {
            source.connect(conn);
        }
    }

    public void scheduleTimeout(final ConnectionState conn) {
        SequentialDisposable sad;
        synchronized (this) {
            if (connection == null || connection != conn) {
                return;
            }
            // Only the last subscriber to leave a connected state goes on; any other call just
            // lowers the count.
            if (--conn.subscriptionCount != 0 || !conn.connected) {
                return;
            }

            if (timeout == 0L) {
                cleanup(conn);
                return;
            }

            // The SequentialDisposable is stored under the lock and filled after it, so a
            // subscriber arriving meanwhile can already cancel it through conn.disposable.
            sad = new SequentialDisposable();
            conn.disposable = sad;
        }

        sad.replace(scheduler.scheduleDirect(conn, timeout, timeUnit));
    }

    public void disposeConnection(ConnectionState conn) {
        if (conn.disposable != null) {
            conn.disposable.dispose();
            conn.disposable = null;
        }
    }

    public void disposeSource(final ConnectionState conn) {
        if (source instanceof Disposable) {
            ((Disposable) source).dispose();
        } else {
            source.reset();
        }
    }

    public void disconnect(ConnectionState connection) {
        synchronized (this) {
            // For a DataStoreProvider source, the count is lowered in every case. For other
            // sources, each step happens only while this state is still the current one.
            if (source instanceof DataStoreProvider) {
                if (this.connection != null && this.connection == connection) {
                    this.connection = null;
                    disposeConnection(connection);
                }
                if (--connection.subscriptionCount == 0) {
                    disposeSource(connection);
                }
            } else {
                if (this.connection != null && this.connection == connection) {
                    disposeConnection(connection);
                    if (--connection.subscriptionCount == 0) {
                        this.connection = null;
                        disposeSource(connection);
                    }
                }
            }
        }
    }

    public void cleanup(final ConnectionState connection) {
        // Only resets when no subscriber is left on the current connection
        synchronized (this) {
            if (connection.subscriptionCount == 0 && connection == this.connection) {
                this.connection = null;

                // The disposable is read before DisposableHelper.dispose swaps in the disposed
                // marker; null means connect has not delivered it yet.
                Disposable localDisposable = connection.get();
                DisposableHelper.dispose(connection);

                if (source instanceof Disposable) {
                    ((Disposable) source).dispose();
                } else {
                    if (localDisposable == null) {
                        // The reset is then deferred: ConnectionState.accept resets the source
                        // once the disposable arrives.
                        connection.disconnectPending = true;
                    } else {
                        source.reset();
                    }
                }
            }

        }
    }

    /**
     * The AtomicBoolean lets only the first of onError, onComplete or dispose reach the parent.
     */
    public static final class ConnectionSubscriber<T> extends AtomicBoolean implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final TimedRefCount<T> parent;
        public final ConnectionState connection;

        public Disposable upstream;

        public ConnectionSubscriber(Observer<? super T> downstream, TimedRefCount<T> parent, ConnectionState connection) {
            this.downstream = downstream;
            this.parent = parent;
            this.connection = connection;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // A second onSubscribe is rejected and its disposable disposed; only the first is kept
            // and passed downstream, with this object as the handle.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            if (compareAndSet(false, true)) {
                parent.disconnect(connection);
                downstream.onError(e);
            } else {
                // An error after termination still goes to the global RxJavaPlugins handler.
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (compareAndSet(false, true)) {
                parent.disconnect(connection);
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            // Upstream is disposed on every call, but only the first call reaches scheduleTimeout,
            // so each subscriber lowers the count once.
            upstream.dispose();
            if (compareAndSet(false, true)) {
                parent.scheduleTimeout(connection);
            }
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

    //#region Private Classes

    public static final class ConnectionState extends AtomicReference<Disposable> implements Runnable, Consumer<Disposable> {
        public final TimedRefCount<?> parent;
        /**
         * Every read and write of this count in this class happens under the parent's monitor.
         */
        public long subscriptionCount;
        public boolean connected;
        /**
         * Set to true by cleanup when no connection disposable was available yet.
         */
        public boolean disconnectPending;
        /**
         * The pending timeout; a new subscriber cancels it while the count is zero, and disconnect
         * disposes it.
         */
        public Disposable disposable;

        public ConnectionState(TimedRefCount<?> parent) {
            this.parent = parent;
        }

        @Override
        public void accept(Disposable disposable) {
            // DisposableHelper.set stores the connection's disposable, or disposes it at once if
            // cleanup has already marked this reference disposed.
            DisposableHelper.set(this, disposable);
            synchronized (parent) {
                if (disconnectPending) {
                    parent.source.reset();
                }
            }
        }

        @Override
        public void run() {
            parent.cleanup(this);
        }
    }

    //#endregion

}
