/*
 * Adds access to the existing view behind an item on top of HostController.
 */
package unnamed;

import android.view.View;

/**
 * An item shown by a view that exists already, so that it can be animated in and out.
 */
public interface ViewItem extends HostController {
    View getView();
}
