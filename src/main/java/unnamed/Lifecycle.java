/*
 * Scene controller with start and stop callbacks for its lifecycle.
 */
package unnamed;

public interface Lifecycle extends SceneController {
    void onStart();

    void onStop();
}
