package unnamed;

/**
 * Passes on only the items for which the predicate returns true.
 */
public final class PredicateFilter<T> extends Observable<T, T> {
    public final ItemPredicate<? super T> predicate;

    public PredicateFilter(DataCache<T> source, ItemPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new FilterSubscriber<T>(observer, predicate));
    }

    public static final class FilterSubscriber<T> extends BaseObserver<T, T> {
        public final ItemPredicate<? super T> predicate;

        public FilterSubscriber(Observer<? super T> downstream, ItemPredicate<? super T> predicate) {
            super(downstream);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            // The predicate runs only when sourceMode is 0. Otherwise the item is not tested and
            // null is passed on.
            if (this.sourceMode == 0) {
                boolean match;
                // If the predicate throws, the stream ends through fail() and the item is dropped.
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
    }
}
