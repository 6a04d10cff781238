/*
 * A no-argument hook that the watching owner calls after a change.
 */
package unnamed;

/**
 * Called when something the owner watches has changed.
 */
public interface Callback {
    void invoke();
}
