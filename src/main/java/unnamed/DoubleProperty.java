package unnamed;

/**
 * Observable double: update fires only when the value differs.
 */
public class DoubleProperty {
    public boolean notificationsEnabled = true;

    public double value;

    public DoubleProperty() {
    }

    public DoubleProperty(double initialValue) {
        this.value = initialValue;
    }

    public final void setValue(double newValue) {
        double oldValue = this.value;
        if (Double.compare(oldValue, newValue) == 0) {
            return;
        }

        this.value = newValue;
        update(newValue, oldValue);
    }

    public final double getValue() {
        return value;
    }

    public void update(double newValue, double oldValue) {
    }

    /**
     * Notifications are turned off even if setValue throws; afterwards only setValueIfEnabled stops.
     */
    public final void setValueAndDisableNotifications(double newValue) {
        try {
            setValue(newValue);
        } finally {
            notificationsEnabled = false;
        }
    }

    public final void setValueIfEnabled(double newValue) {
        if (notificationsEnabled)
            setValue(newValue);
    }
}
