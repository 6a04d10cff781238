/*
 * Adapts ObservableValue to a listener that receives both the old and the new value; which changes
 * count as real is decided by ObservableValue.
 */
package unnamed;

/**
 * Observable value that passes the old and the new value to its listener on every real change.
 */
public class ObservableProperty<T> extends ObservableValue<T> {
    public final ChangeListener<T> listener;

    public ObservableProperty(ChangeListener<T> listener) {
        this.listener = listener;
    }

    public ObservableProperty(ChangeListener<T> listener, T initialValue) {
        super(initialValue);
        this.listener = listener;
    }

    @Override
    public void onValueChanged(T oldValue, T newValue) {
        listener.onPropertyChanged(oldValue, newValue);
    }

    /**
     * A single-method interface, so a lambda can serve as the listener.
     */
    public interface ChangeListener<T> {
        void onPropertyChanged(T oldValue, T newValue);
    }
}
