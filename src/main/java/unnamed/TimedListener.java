package unnamed;

public interface TimedListener extends SceneController {
    /**
     * Called per interval with the previous time, the new time and a tick.
     */
    void onInterval(Vector32 prevTime, Vector32 newTime, long tick);

    void reset();

    void onComplete();
}
