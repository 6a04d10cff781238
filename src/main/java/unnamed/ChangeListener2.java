/*
 * Callback that receives the new world dimensions vector after they change.
 */
package unnamed;

public interface ChangeListener2 {
    void onWorldDimensionsChanged(Vector32 newValue);
}
