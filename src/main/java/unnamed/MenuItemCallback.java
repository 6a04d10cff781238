package unnamed;

import android.view.MenuItem;

/**
 * Receives selection and hover events for menu items.
 */
public interface MenuItemCallback {

    void onMenuItemSelected(androidx.appcompat.view.menu.e menu, MenuItem item);

    void onMenuItemHovered(androidx.appcompat.view.menu.e menu, MenuItem item);

}
