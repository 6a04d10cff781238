/*
 * Int holder that calls onChange with the old and new value whenever setValue actually changes it;
 * subclasses override onChange to react.
 */
package unnamed;

/**
 * Observable int: onChange fires only when the value differs.
 */
public class IntProperty {
    public boolean notificationsEnabled = true;

    public int value;

    public IntProperty() {
    }

    public IntProperty(int initialValue) {
        this.value = initialValue;
    }

    public final void setValue(int newValue) {
        int oldValue = this.value;
        // Equal values return early, so setting the current value again fires nothing.
        if (oldValue == newValue) {
            return;
        }

        // The value is stored before onChange, so code reading getValue from onChange sees the new
        // value.
        this.value = newValue;
        onChange(oldValue, newValue);
    }

    public final int getValue() {
        return value;
    }

    public void onChange(int oldValue, int newValue) {
    }

    /**
     * Notifications are turned off even if setValue throws; afterwards only setValueIfEnabled stops.
     */
    public final void setValueAndDisableNotifications(int newValue) {
        try {
            setValue(newValue);
        } finally {
            notificationsEnabled = false;
        }
    }

    public final void setValueIfEnabled(int newValue) {
        // Nothing in this class turns notificationsEnabled back on.
        if (notificationsEnabled)
            setValue(newValue);
    }
}
