/*
 * Wraps menu items and submenus of the wrappable types in MenuItemWrapper and SubMenuWrapper
 * objects, caching one wrapper per original so that repeated calls return the same wrapper. Items
 * of any other type pass through unchanged. The remove methods and clearCache only drop cache
 * entries, so wrapping a removed item again builds a new wrapper.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapper {
   public final Context context;
   public IndexedMap<WrappableMenuItem, MenuItem> menuItemCache;
   public IndexedMap<WrappableSubMenu, SubMenu> subMenuCache;

   public MenuWrapper(Context context) {
      this.context = context;
   }

   public final MenuItem wrapMenuItem(MenuItem menuItem) {
      if (menuItem instanceof WrappableMenuItem) {
         // The caches are created on the first wrap and stay null until then, which is why every
         // remove or clear method checks for null first.
         if (this.menuItemCache == null) {
            this.menuItemCache = new IndexedMap<>();
         }

         MenuItem supportMenuItem = this.menuItemCache.get(menuItem);
         if (supportMenuItem == null) {
            supportMenuItem = new MenuItemWrapper(this.context, (WrappableMenuItem) menuItem);
            this.menuItemCache.put((WrappableMenuItem) menuItem, supportMenuItem);
         }

         return supportMenuItem;
      } else {
         return menuItem;
      }
   }

   public final SubMenu wrapSubMenu(SubMenu subMenu) {
      if (subMenu instanceof WrappableSubMenu) {
         if (this.subMenuCache == null) {
            this.subMenuCache = new IndexedMap<>();
         }

         SubMenu subMenuWrapper = this.subMenuCache.get((WrappableSubMenu) subMenu);
         if (subMenuWrapper == null) {
            subMenuWrapper = new SubMenuWrapper(this.context, (WrappableSubMenu) subMenu);
            this.subMenuCache.put((WrappableSubMenu) subMenu, subMenuWrapper);
         }

         return subMenuWrapper;
      } else {
         return subMenu;
      }
   }

   public final void removeItemsByGroup(int groupId) {
      if (this.menuItemCache != null) {
         for(int index = 0; index < this.menuItemCache.size(); ++index) {
            if (this.menuItemCache.valueAt(index).getGroupId() == groupId) {
               this.menuItemCache.removeAt(index);
               // Steps back after removeAt so that the entry shifted into this index is checked as
               // well; without this, a match directly after another match would be skipped.
               --index;
            }
         }

      }
   }

   public final void removeItemById(int itemId) {
      if (this.menuItemCache != null) {
         for(int index = 0; index < this.menuItemCache.size(); ++index) {
            if (this.menuItemCache.valueAt(index).getItemId() == itemId) {
               this.menuItemCache.removeAt(index);
               // Stops at the first match, so only one cached wrapper is removed even if several
               // share the item id.
               break;
            }
         }

      }
   }

   public final void clearCache() {
      if (this.menuItemCache != null) {
         this.menuItemCache.clear();
      }

      if (this.subMenuCache != null) {
         this.subMenuCache.clear();
      }

   }
}
