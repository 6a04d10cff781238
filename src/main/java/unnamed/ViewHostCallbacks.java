/*
 * Callbacks a host receives for item selection, for adding views and for toggling whether its
 * views are clickable.
 */
package unnamed;

import android.view.View;

public interface ViewHostCallbacks {
    void onItemSelected(HostController controller);
    void addHostView(View view);
    void setViewsClickable(boolean clickable);
}
