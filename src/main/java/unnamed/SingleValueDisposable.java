/*
 * Holds a non-null value in an atomic reference, where null means disposed. dispose swaps the
 * value out with getAndSet, so onDispose runs at most once, even under concurrent calls.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import java.util.Objects;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class SingleValueDisposable<T> extends AtomicReference<T> implements Disposable {

    public SingleValueDisposable(T value) {
        super(Objects.requireNonNull(value, "value is null"));
    }

    public final boolean isDisposed() {
        /**
         * 方法：isDisposed
         * 类型：boolean
         * 含义：判断当前是否已被 dispose
         */
        return get() == null;
    }

    public abstract void onDispose(T value);

    @Override
    public final void dispose() {
        // The plain read skips the atomic swap once already disposed.
        if (get() != null) {
            T old = getAndSet(null);
            if (old != null) {
                onDispose(old);
            }
        }
    }
}
