/*
 * Per-target callback contract: routed events arrive through onTouch or onGenericMotion, wrapped
 * in a TouchPointHandler, and each target can be switched off with isEnabled.
 */
package unnamed;

/**
 * Receives the touch and generic motion events a MotionEventRouterService routes to it from its
 * source.
 */
public interface MotionTarget {
    boolean isEnabled();

    /**
     * True when the target also wants events an earlier target has already handled.
     */
    boolean getReceiveHandledEvents();

    String getTargetName();

    void onTouch(TouchPointHandler args);

    void onGenericMotion(TouchPointHandler args);
}
