/*
 * Menu state made of a closed flag, the expanded entry and an optional presenter callback; a plain
 * menu is its own root.
 */
package unnamed;

public class MenuModel {
    public MenuPresenterCallback callback;
    public boolean closed;
    public MenuEntry expanded;

    public MenuModel rootMenu() {
        return this;
    }

    // Closing tells the presenter callback, which may close further menus when allMenus is set.
    public void close(boolean allMenus) {
        // The flag is set before notifying, so the callback already sees the menu as closed.
        closed = true;
        if (callback != null) {
            callback.onSelectionChanged(this, allMenus);
        }
    }

    public void expand(MenuEntry item) {
        expanded = item;
    }
}
