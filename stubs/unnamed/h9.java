// Stand-in for Google Cast's main-thread check (Google Cast cannot be had here).
package unnamed;

import android.os.Looper;

public final class h9 {

    public static void g() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
