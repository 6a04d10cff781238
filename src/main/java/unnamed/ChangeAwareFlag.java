/*
 * Forwards ObservableFlag's change callback to a listener given at construction; ObservableFlag
 * decides which changes count as real.
 */
package unnamed;

/**
 * Observable flag passing the old and the new value to its listener on every real change.
 */
public class ChangeAwareFlag extends ObservableFlag {
    public final ChangeListener listener;

    public ChangeAwareFlag(ChangeListener listener, boolean initialValue) {
        super(initialValue);
        this.listener = listener;
    }

    @Override
    public void onChanged(boolean oldValue, boolean newValue) {
        listener.onChanged(oldValue, newValue);
    }

    public interface ChangeListener {
        void onChanged(boolean oldValue, boolean newValue);
    }
}
