/*
 * Shares one subscription to source among many observers, which receive items only after connect.
 * All shared state sits in current. subscribeActual joins a PublishInner to the current
 * PublishObserver, creating one if none exists. connect subscribes that observer to source at most
 * once. When the source ends, the observer swaps in TERMINATED, passes the end to every joined
 * observer and replays it to later subscribers. dispose or reset then clears current so the next
 * connect starts a fresh connection.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.observables.ConnectableObservable;

public final class PublishSource<T> extends ConnectableObservable<T> {

    public final ObservableSource<T> source;

    /**
     * Holds the live connection or null; it changes only through compareAndSet, so concurrent
     * callers settle on one instance.
     */
    public final AtomicReference<PublishObserver<T>> current;

    public PublishSource(ObservableSource<T> source) {
        this.source = source;
        this.current = new AtomicReference<PublishObserver<T>>();
    }

    @Override
    public void subscribeActual(Observer<? super T> downstream) {

        // 为每个观察者绑定一个发射-接收代理, 维护一个发射-接收代理列表
        for (; ; ) {
            PublishObserver<T> curr = current.get();
            if (curr == null) {
                PublishObserver<T> next = new PublishObserver<T>(current);
                // If another thread installed an observer first, the CAS fails and the loop
                // retries with that one.
                if (!current.compareAndSet(curr, next)) {
                    continue;
                }
                curr = next;
            }

            PublishInner<T> inner = new PublishInner<T>(downstream, curr);
            // onSubscribe runs before add(), so downstream may dispose `inner` before it is
            // registered. The isDisposed check after add() removes it again.
            downstream.onSubscribe(inner);

            if (curr.add(inner)) {
                if (inner.isDisposed()) {
                    curr.remove(inner);
                    return;
                }
                break;
            } else {
                // add fails only after the observer has terminated, and onError stores error
                // before terminating, so a null error here means the source completed.
                Throwable ex = curr.error;
                if (ex != null) {
                    downstream.onError(ex);
                } else {
                    downstream.onComplete();
                }
                return;
            }
        }
    }

    @Override
    public void connect(Consumer<? super Disposable> connection) {
        PublishObserver<T> ps;
        // 观察者 <- 发射代理列表<- 数据源
        for (; ; ) {
            PublishObserver<T> curr = current.get();
            // A disposed observer is replaced, so connect after dispose starts a new connection.
            if (curr == null || curr.isDisposed()) {
                PublishObserver<T> next = new PublishObserver<T>(current);
                if (!current.compareAndSet(curr, next)) {
                    continue;
                }
                ps = next;
            } else {
                ps = curr;
            }
            break;
        }

        // Only the caller that flips shouldConnect from false to true subscribes to source; the
        // plain get skips the CAS once connected.
        boolean doConnect = !ps.shouldConnect.get() && ps.shouldConnect.compareAndSet(false, true);

        try {
            // 连接在真正订阅数据源之前就完成执行
            connection.accept(ps);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Fatal errors are rethrown as they are and others are wrapped as runtime exceptions;
            // in both cases source is not subscribed.
            throw ErrorCollector.toRuntimeException(ex);
        }

        if (doConnect) {
            source.subscribe(ps);
        }
    }

    @Override
    public void reset() {
        // A connection that has terminated is dropped, so the next connect() starts a new one.
        PublishObserver<T> curr = current.get();
        if (curr != null && curr.isDisposed()) {
            remove(curr);
        }
    }

    public void remove(Disposable observer) {
        // Clears current only if it still holds this observer, so a newer connection is left in
        // place.
        current.compareAndSet((PublishObserver<T>) observer, null);
    }

    public static final class PublishObserver<T> extends AtomicReference<PublishInner<T>[]> implements Observer<T>, Disposable {

        public final AtomicBoolean shouldConnect;
        public final AtomicReference<PublishObserver<T>> parent;
        public final AtomicReference<Disposable> upstream;


        /**
         * EMPTY and TERMINATED are both zero-length and are told apart only by identity.
         */
        public static final PublishInner[] EMPTY = new PublishInner[0];

        public static final PublishInner[] TERMINATED = new PublishInner[0];

        /**
         * Set before the TERMINATED swap in onError, so a subscriber whose add fails can read it.
         */
        public Throwable error;

        public PublishObserver(AtomicReference<PublishObserver<T>> parent) {
            this.shouldConnect = new AtomicBoolean();
            this.parent = parent;
            this.upstream = new AtomicReference<Disposable>();
            this.lazySet(EMPTY);
        }

        public boolean add(PublishInner<T> inner) {
            for (; ; ) {
                PublishInner<T>[] current = this.get();
                if (current == TERMINATED) {
                    return false;
                }

                int n = current.length;

                // Copy-on-write: each change builds a new array and publishes it with
                // compareAndSet, retrying if another thread changed it first.
                PublishInner<T>[] next = new PublishInner[n + 1];

                System.arraycopy(current, 0, next, 0, n);

                next[n] = inner;

                if (this.compareAndSet(current, next)) {
                    return true;
                }
            }
        }

        public void remove(PublishInner<T> inner) {
            for (; ; ) {
                PublishInner<T>[] current = this.get();
                int n = current.length;
                // A terminated array has length 0, so removal after termination does nothing.
                if (n == 0) {
                    return;
                }
                int j = -1;

                for (int i = 0; i < n; i++) {
                    if (current[i] == inner) {
                        j = i;
                        break;
                    }
                }

                if (j < 0) {
                    return;
                }
                PublishInner<T>[] next = EMPTY;
                // Copies around index j: with n 3 and j 1, element 0 stays and element 2 moves to
                // index 1. Removing the last observer reuses EMPTY.
                if (n != 1) {
                    next = new PublishInner[n - 1];
                    System.arraycopy(current, 0, next, 0, j);
                    System.arraycopy(current, j + 1, next, j, n - j - 1);
                }
                if (this.compareAndSet(current, next)) {
                    return;
                }
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void dispose() {
            getAndSet(TERMINATED);
            // Clears current only if it still points here, then cancels the upstream subscription.
            parent.compareAndSet(this, null);
            DisposableHelper.dispose(upstream);
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this.upstream, d);
        }

        @Override
        public boolean isDisposed() {
            return get() == TERMINATED;
        }

        @Override
        public void onNext(T t) {
            // Iterates the array read when the loop starts, so observers added during delivery get
            // only later items.
            for (PublishInner<T> inner : get()) {
                inner.downstream.onNext(t);
            }
        }

        @Override
        public void onError(Throwable e) {
            this.error = e;
            // Marks the upstream disposed without calling dispose on it, since the source has
            // already ended.
            upstream.lazySet(DisposableHelper.DISPOSED);
            for (PublishInner<T> inner : getAndSet(TERMINATED)) {
                inner.downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            upstream.lazySet(DisposableHelper.DISPOSED);
            for (PublishInner<T> inner : getAndSet(TERMINATED)) {
                inner.downstream.onComplete();
            }
        }
    }

    public static final class PublishInner<T> extends AtomicReference<PublishObserver<T>> implements Disposable {

        public final Observer<? super T> downstream;

        public PublishInner(Observer<? super T> downstream, PublishObserver<T> parent) {
            this.downstream = downstream;
            lazySet(parent);
        }

        @Override
        public void dispose() {
            // getAndSet(null) makes the removal happen once, even if dispose is called again or
            // concurrently.
            PublishObserver<T> o = getAndSet(null);
            if (o != null) {
                o.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == null;
        }
    }
}
