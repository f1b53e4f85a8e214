/*
 * Lets window content draw under the system bars by turning off decor fitting.
 */
package unnamed;

import android.view.Window;

public final class WindowApi30 {
    private WindowApi30() { }

    public static void setup(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
