/*
 * Stores a float and calls the overridable onChange hook with the old and new values only when
 * setValue really changes it. Float.compare decides equality, so NaN over NaN is no change while
 * 0f over -0f is one.
 */
package unnamed;

/**
 * Observable float: onChange fires only when the value differs.
 */
public class FloatProperty {
    public boolean notificationsEnabled = true;

    public float value;

    public FloatProperty() {
    }

    public FloatProperty(float initialValue) {
        this.value = initialValue;
    }

    public final void setValue(float newValue) {
        float oldValue = this.value;
        if (Float.compare(oldValue, newValue) == 0) {
            return;
        }

        // Stored before onChange runs, so the hook already sees the new value through getValue.
        this.value = newValue;
        onChange(oldValue, newValue);
    }

    public final float getValue() {
        return value;
    }

    public void onChange(float oldValue, float newValue) {
    }

    /**
     * Notifications are turned off even if setValue throws; afterwards only setValueIfEnabled stops.
     */
    public final void setValueAndDisableNotifications(float newValue) {
        try {
            setValue(newValue);
        } finally {
            notificationsEnabled = false;
        }
    }

    public final void setValueIfEnabled(float newValue) {
        if (notificationsEnabled)
            setValue(newValue);
    }
}
