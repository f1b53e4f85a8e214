/*
 * Toolbar menu handler whose dismissMenu closes the menu with allMenus set, which notifies its
 * presenter callback.
 */
package unnamed;

public final class ToolbarMenuCallbacks implements MenuItemClickListener {
    public final MenuHost owner;

    public ToolbarMenuCallbacks(MenuHost owner) {
        this.owner = owner;
    }

    public void dismissMenu(MenuModel menu) {
        menu.close(true);
    }
}
