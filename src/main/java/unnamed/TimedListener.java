package unnamed;

public interface TimedListener extends SceneController {
    /**
     * Animates the camera to the new position and target over the duration, in ms.
     */
    void animateTo(Vector32 position, Vector32 target, long duration);

    void reset();

    void cancel();
}
