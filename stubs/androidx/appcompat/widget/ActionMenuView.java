// Stand-in for AppCompat's ActionMenuView: holds its item click listener (E) and menu callbacks (z).
package androidx.appcompat.widget;

import unnamed.MenuItemClickListener;
import unnamed.ToolbarMenuCallbacks;

/**
 * Unlike AppCompat's ActionMenuView, this stub is no View and needs no Context.
 */
public class ActionMenuView {
    public MenuItemClickListener E;
    public ToolbarMenuCallbacks z;
}
