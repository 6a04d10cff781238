/*
 * Callbacks for when a view of type T is attached or detached.
 */
package unnamed;

import android.view.View;

public interface ViewAttachListener<T extends View> {
    void onAttached(T v);

    void onDetached(T v);
}
