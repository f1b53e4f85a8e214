/*
 * Static helper that writes error messages to the Android log under the tag Logger.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void error(String message) {
        Log.e("Logger", message);
    }
}
