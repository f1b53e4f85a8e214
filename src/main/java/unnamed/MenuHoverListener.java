/*
 * Hover hooks that either cancel pending work for an item or post delayed work.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuHoverListener {
    void cancelPending(MenuModel parent, MenuItem item);

    void postDelayed(MenuModel menu, MenuEntry screen);
}
