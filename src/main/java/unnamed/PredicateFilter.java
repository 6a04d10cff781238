/*
 * Observable operator that forwards only the items that pass a ValuePredicate. subscribeActual
 * wraps each downstream observer in a FilterSubscriber and subscribes it to the source. Items are
 * tested in onNext on the normal path, and in poll when the observer runs in a fused queue mode.
 */
package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

public final class PredicateFilter<T> extends UpstreamObservable<T, T> {
    public final ValuePredicate<? super T> predicate;

    public PredicateFilter(ObservableSource<T> source, ValuePredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new FilterSubscriber<T>(observer, predicate));
    }

    public static final class FilterSubscriber<T> extends BaseObserver<T, T> {
        public final ValuePredicate<? super T> predicate;

        public FilterSubscriber(Observer<? super T> downstream, ValuePredicate<? super T> predicate) {
            super(downstream);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            // With sourceMode 0 each item is tested here; a predicate that throws goes to fail and
            // forwards nothing. In any other mode onNext passes null downstream, and filtering
            // happens in poll.
            if (this.sourceMode == 0) {
                boolean match;
                try {
                    match = predicate.test(t);
                } catch (Throwable throwable) {
                    fail(throwable);
                    return;
                }
                if (match) {
                    downstream.onNext(t);
                }

            } else {
                downstream.onNext((T) null);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveBoundaryFusion(mode);
        }

        @Override
        public T poll() throws Throwable {
            // Items the predicate rejects are skipped until one passes or the queue is empty.
            for (; ; ) {
                T v = queue.poll();
                // A null result means the queue is empty, so it is returned without testing the
                // predicate.
                if (v == null || predicate.test(v)) {
                    return v;
                }
            }
        }
    }
}
