/*
 * Callbacks for a view being attached, detached or updated.
 */
package unnamed;

import android.view.View;

public interface ViewAttachListener2 {
    void onAttach(View view);

    void onDetach(View view);

    void onUpdate(View view);
}
