// Stand-in for Google Cast's CastSession (Google Cast cannot be had here).
package unnamed;

import com.google.android.gms.cast.CastDevice;

public final class CastSession extends Session {

    public final RemoteMediaClient remoteMediaClient;
    public final CastDevice castDevice;

    public CastSession(CastDevice device) {
        castDevice = device;
        remoteMediaClient = new RemoteMediaClient(this);
    }
}
