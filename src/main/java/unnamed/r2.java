package unnamed;

import android.util.Log;

public final class r2 {
    private r2() {
    }

    public static void A(String tag, String message) {
        Log.i(tag, message);
    }
}
