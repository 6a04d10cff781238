package unnamed;

/**
 * Forwards at most limit items, then completes downstream and cancels upstream.
 */
public final class TakeOperator<T> extends UpstreamObservable<T, T> {
    public final long limit;

    public TakeOperator(StreamSource<T> source, long limit) {
        super(source);
        this.limit = limit;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new TakeSubscriber<>(observer, limit));
    }

    public static final class TakeSubscriber<T> implements Observer<T>, Cancellable {
        public final Observer<? super T> downstream;

        public long remaining;

        public Cancellable upstream;

        public boolean done;

        public TakeSubscriber(Observer<? super T> actual, long remaining) {
            this.downstream = actual;
            this.remaining = remaining;
        }

        @Override
        public void onSubscribe(Cancellable s) {
            if (CancellableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                // A limit of 0 completes immediately. Downstream receives completion without ever
                // receiving onSubscribe.
                if (remaining == 0) {
                    done = true;
                    s.cancel();
                    EmptyHelper.complete(downstream);
                } else {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T t) {
            if (!done) {
                long r = remaining;
                // The decrement happens before the check. Once r is 0, remaining goes negative and
                // later items are dropped.
                remaining = r - 1L;

                if (r > 0) {
                    // stop is captured before onNext, so the value delivered last triggers
                    // completion right after it.
                    boolean stop = remaining == 0;

                    downstream.onNext(t);

                    if (stop) {
                        onCompleted();
                    }
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // Errors arriving after termination go to the global hook instead of downstream.
            if (done) {
                ErrorHooks.onError(t);
                return;
            }
            done = true;
            upstream.cancel();
            downstream.onError(t);
        }

        @Override
        public void onCompleted() {
            if (!done) {
                done = true;
                upstream.cancel();
                downstream.onCompleted();
            }
        }

        @Override
        public void cancel() {
            // Cancelling does not set done, so a later onError still reaches downstream.
            upstream.cancel();
        }

    }
}
