// Stand-in for Google Cast's CastSession (Google Cast cannot be had here).
package unnamed;

import com.google.android.gms.cast.CastDevice;

public final class CastSession extends Session {

    public final RemoteMediaClient j;
    public final CastDevice k;

    public CastSession(CastDevice device) {
        k = device;
        j = new RemoteMediaClient(this);
    }
}
