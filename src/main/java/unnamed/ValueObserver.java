/*
 * Callback pair notified when a value is added or removed.
 */
package unnamed;

public interface ValueObserver {
    void onValueAdded(Object value);

    void onValueRemoved(Object value);
}
