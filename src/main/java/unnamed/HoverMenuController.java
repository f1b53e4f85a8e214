/*
 * Holds a Handler together with an ordered list of MenuEntryRef entries.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HoverMenuController {
    public final Handler handler;
    public final ArrayList<MenuEntryRef> entries = new ArrayList<>();

    public HoverMenuController(Handler handler) {
        this.handler = handler;
    }
}
