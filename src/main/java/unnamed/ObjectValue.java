/*
 * Adapts ObservableValue to a no-argument callback, for owners that only need to know that
 * something changed.
 */
package unnamed;

/**
 * Observable value that calls the callback on every real change.
 */
public class ObjectValue<T> extends ObservableValue<T> {
    public final Callback callback;

    public ObjectValue(Callback callback) {
        this.callback = callback;
    }

    public ObjectValue(Callback callback, T initialValue) {
        super(initialValue);
        this.callback = callback;
    }

    @Override
    public void onValueChanged(T oldValue, T newValue) {
        // The old and new values are dropped; ObservableProperty passes them on instead.
        callback.invoke();
    }
}
