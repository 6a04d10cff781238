/*
 * Forwards each real change of the int value to a ChangeListener given at construction.
 */
package unnamed;

/**
 * Int property passing the old and the new value to its listener on every real change.
 */
public class IntPropertyWithListener extends IntProperty {
    public final ChangeListener listener;

    public IntPropertyWithListener(ChangeListener listener, int initialValue) {
        super(initialValue);
        this.listener = listener;
    }

    @Override
    public void onChange(int oldValue, int newValue) {
        // Runs after the new value is stored; a null listener throws on the first change.
        listener.onChanged(oldValue, newValue);
    }

    public interface ChangeListener {
        void onChanged(int oldValue, int newValue);
    }
}
