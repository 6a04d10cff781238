/*
 * Holds one value and calls the overridable onValueChanged hook only when a set changes it by
 * Objects.equals. The notificationsEnabled flag starts true and gates only setValueIfEnabled.
 * setValueAndDisableNotifications makes one last set and then turns the flag off.
 */
package unnamed;

import java.util.Objects;

public class ObservableValue<T> {

    public boolean notificationsEnabled;

    public T value;

    public ObservableValue() {
        notificationsEnabled = true;
    }

    public ObservableValue(T initialValue) {
        this.value = initialValue;
        notificationsEnabled = true;
    }

    public final void setValue(T newValue) {
        T oldValue = this.value;
        // Equal values, two nulls included, return early, so setting the same value twice runs the
        // hook once.
        if (Objects.equals(oldValue, newValue)) {
            return;
        }

        this.value = newValue;
        onValueChanged(oldValue, newValue);
    }

    public final T getValue() {
        return value;
    }

    public void onValueChanged(T oldValue, T newValue) {
    }

    public final void setValueAndDisableNotifications(T newValue) {
        try {
            setValue(newValue);
        } finally {
            // The finally clears the flag even if onValueChanged throws, so later
            // setValueIfEnabled calls do nothing; setValue itself is never gated.
            notificationsEnabled = false;
        }
    }

    public final void setValueIfEnabled(T newValue) {
        if (notificationsEnabled)
            setValue(newValue);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ObservableValue<?> that = (ObservableValue<?>) o;
        // Equality and hashCode depend only on the exact class and the current value, so both
        // change when the value changes.
        return java.util.Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return (value != null) ? value.hashCode() : 0;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
