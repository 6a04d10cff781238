/*
 * Passes on at most limit items from an upstream source, then completes and disposes the upstream.
 * Each subscription gets its own TakeSubscriber. Its remaining count, done flag and upstream
 * disposable coordinate the early stop. A limit of 0 completes the observer at once.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class TakeOperator<T> extends UpstreamObservable<T, T> {
    public final long limit;

    public TakeOperator(ObservableSource<T> source, long limit) {
        super(source);
        this.limit = limit;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new TakeSubscriber<>(observer, limit));
    }

    public static final class TakeSubscriber<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;

        public long remaining;

        public Disposable upstream;

        public boolean done;

        public TakeSubscriber(Observer<? super T> actual, long remaining) {
            this.downstream = actual;
            this.remaining = remaining;
        }

        @Override
        public void onSubscribe(Disposable s) {
            // validate rejects a second subscription, so only the first disposable is kept.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                // EmptyDisposable.complete gives the observer its own onSubscribe followed by
                // onComplete, so the zero-limit case still follows the observer protocol.
                if (remaining == 0) {
                    done = true;
                    s.dispose();
                    EmptyDisposable.complete(downstream);
                } else {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T t) {
            if (!done) {
                // The count drops before the check. With limit 2, the first item leaves 1, and the
                // second leaves 0 and sets stop; that item is delivered before onComplete. A
                // negative limit passes nothing.
                long r = remaining;
                remaining = r - 1L;

                if (r > 0) {
                    boolean stop = remaining == 0;

                    downstream.onNext(t);

                    if (stop) {
                        onComplete();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // An error after termination goes to RxJavaPlugins.onError, since downstream has
            // already received its terminal event.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            upstream.dispose();
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                upstream.dispose();
                downstream.onComplete();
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
    }
}
