/*
 * Callbacks for a menu item being selected or hovered, each given its menu.
 */
package unnamed;

import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuItemCallback {

    void onMenuItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuItemHovered(MenuBuilder menu, MenuItem item);

}
