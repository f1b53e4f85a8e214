/*
 * Receives a menu's selection or closing changes and can handle back.
 */
package unnamed;

public interface MenuPresenterCallback {
    void onSelectionChanged(MenuModel parent, boolean closing);

    boolean dispatchBack(MenuModel menu);
}
