// Stand-in for Google Cast's logger (Google Cast cannot be had here).
package unnamed;

import android.util.Log;

public final class CastLogger {

    public final String tag;

    public CastLogger(String tag) {
        this.tag = tag;
    }

    public void log(Throwable e, String fmt, Object... args) {
        Log.w(tag, String.format(fmt, args), e);
    }
}
