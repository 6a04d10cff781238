package unnamed;

public class SingleValueSubscriber<T> extends WorkInProgressCounter<T> {
    public final Observer<? super T> downstream;
    public T value;

    public SingleValueSubscriber(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void dispose() {
        set(4);
    }

    public final void onSuccess(T value) {
        int state = get();
        // nothing to do once terminated, disposed or consumed
        if ((state & 0x36) != 0) {
            return;
        }
        Observer<? super T> actual = downstream;
        // In state 8 the value is kept in the field, the state moves to 16 and onNext receives
        // null. Otherwise the state moves to 2 and the value is passed directly.
        if (state == 8) {
            this.value = value;
            lazySet(16);
            value = null;
        } else {
            lazySet(2);
        }
        actual.onNext(value);
        // Completion is skipped if the observer disposed during onNext.
        if (get() != 4) {
            actual.onCompleted();
        }
    }

    @Override
    public final void clear() {
        // Sets state 32, after which onSuccess does nothing.
        lazySet(32);
    }

    public final boolean isDisposed() {
        return get() == 4;
    }
}
