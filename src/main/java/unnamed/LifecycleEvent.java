/*
 * Lifecycle steps declared in order from CREATE through START, RESUME, PAUSE and STOP to DESTROY.
 */
package unnamed;

public enum LifecycleEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
