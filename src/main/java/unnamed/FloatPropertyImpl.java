/*
 * Forwards each real change to the callback without passing the values; the new value is stored
 * before the callback runs.
 */
package unnamed;

/**
 * Float property that calls the callback on every real change.
 */
public class FloatPropertyImpl extends FloatProperty {
    public final Callback callback;

    public FloatPropertyImpl(Callback callback, float initialValue) {
        super(initialValue);
        this.callback = callback;
    }

    @Override
    public void onChange(float oldValue, float newValue) {
        callback.invoke();
    }
}
