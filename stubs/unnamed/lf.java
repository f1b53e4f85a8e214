// Stand-in for Google Cast's CastSession (Google Cast cannot be had here).
package unnamed;

import com.google.android.gms.cast.CastDevice;

public final class lf extends cz0 {

    public final lv0 j;
    public final CastDevice k;

    public lf(CastDevice device) {
        k = device;
        j = new lv0(this);
    }
}
