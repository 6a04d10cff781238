/*
 * onUpdate gets a view id and a command number, both plain ints.
 */
package unnamed;

/**
 * Receives the updates posted to a render thread: which view, and which update to run.
 */
public interface UpdateListener {
    void onUpdate(int viewId, int updateCommand);
}
