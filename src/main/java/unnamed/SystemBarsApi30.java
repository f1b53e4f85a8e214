/*
 * Isolates the API 30 WindowInsetsController call in its own class; callers should reach it only
 * on API 30 or higher.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class SystemBarsApi30 {
    private SystemBarsApi30() {
    }

    // Hidden system bars come back for a moment on a swipe from the edge.
    public static void showBarsBySwipe(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
