/*
 * Callbacks that create an ActionMode from a callback and are told when one is added or removed.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

public interface ItemLifecycleCallbacks {
    ActionMode create(ActionMode.Callback parent);
    void onAdded(ActionMode node);
    void onRemoved(ActionMode node);
}
