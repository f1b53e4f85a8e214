/*
 * Immutable reference to one MenuModel, fixed at construction.
 */
package unnamed;

public final class MenuEntryRef {
    public final MenuModel menu;

    public MenuEntryRef(MenuModel menu) {
        this.menu = menu;
    }
}
