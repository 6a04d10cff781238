/*
 * Tracks which action is current for a ViewGroup by storing it in the group's
 * transition_current_scene tag. runIfCurrent runs the pending action only while this instance is
 * still that tag, so an action that has been replaced does nothing.
 */
package unnamed;

import android.view.ViewGroup;
import androidx.transition.R;

public class ViewPendingAction {
    public Runnable pendingAction;
    public ViewGroup owner;

    public static ViewPendingAction getCurrent(ViewGroup group) {
        return (ViewPendingAction) group.getTag(R.id.transition_current_scene);
    }

    public static void setCurrent(ViewGroup group, ViewPendingAction action) {
        group.setTag(R.id.transition_current_scene, action);
    }

    public void runIfCurrent() {
        // owner must have been set before this call. A null pendingAction makes the call do
        // nothing even when this is current.
        if (getCurrent(this.owner) == this && this.pendingAction != null) {
            this.pendingAction.run();
        }

    }
}
