package unnamed;

import android.view.WindowInsetsController;

public final class e1 {
    private e1() {
    }

    // Hidden system bars come back for a moment on a swipe from the edge.
    public static void s(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
