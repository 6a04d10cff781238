package unnamed;

import io.reactivex.rxjava3.core.Observer;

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
            actual.onComplete();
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

    @Override
    public final int requestFusion(int mode) {
        // Asynchronous fusion moves to state 8, so onSuccess keeps the value for poll.
        if ((mode & ASYNC) != 0) {
            lazySet(8);
            return ASYNC;
        }
        return NONE;
    }

    @Override
    public final T poll() {
        // The value is handed out once, in state 16; then the state moves to 32.
        if (get() == 16) {
            T v = value;
            value = null;
            lazySet(32);
            return v;
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }
}
