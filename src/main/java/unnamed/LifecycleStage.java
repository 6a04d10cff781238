/*
 * Ten lifecycle stages, declared in order from ATTACH to DETACH.
 */
package unnamed;

public enum LifecycleStage {
    ATTACH,
    CREATE,
    CREATE_VIEW,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY_VIEW,
    DESTROY,
    DETACH;

    private LifecycleStage() {
    }
}
