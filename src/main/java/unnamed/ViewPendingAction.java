package unnamed;

import android.view.ViewGroup;

/**
 * Only the action stored in owner's tag is current. Setting a newer action turns older instances
 * into no-ops.
 */
public class ViewPendingAction {
    public Runnable pendingAction;
    public ViewGroup owner;

    public static ViewPendingAction getCurrent(ViewGroup group) {
        return (ViewPendingAction) group.getTag(ir0.c);
    }

    public static void setCurrent(ViewGroup group, ViewPendingAction action) {
        group.setTag(ir0.c, action);
    }

    /**
     * owner must be set before this runs.
     */
    public void runIfCurrent() {
        if (getCurrent(this.owner) == this && this.pendingAction != null) {
            this.pendingAction.run();
        }

    }
}
