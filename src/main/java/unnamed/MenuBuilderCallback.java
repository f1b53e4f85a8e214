/*
 * Callbacks that take a menu: one answers a boolean about an item, and one dismisses the menu.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuBuilderCallback {
    boolean hasActiveItems(MenuModel menu, MenuItem item);

    void dismissMenu(MenuModel menu);
}
