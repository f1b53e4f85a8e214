// Stand-in for Google Cast's main-thread check (Google Cast cannot be had here).
package unnamed;

import android.os.Looper;

public final class CastThreads {

    public static void checkMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called from the main thread.");
        }
    }
}
