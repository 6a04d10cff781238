/*
 * Two calls make up an item: one builds its view from a Context, the other handles a choice of
 * that view.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * An item of the example drawer's toolbar: it creates its view and acts when that view is chosen.
 */
public interface ToolbarItem {
    View createView(Context context);

    void onClick(View view);
}
