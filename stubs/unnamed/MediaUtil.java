package unnamed;

import android.os.Build;

// Stand-in for media3's Util: the device description used in logs.
public final class MediaUtil {
    public static final String DEVICE_DEBUG_INFO = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", "
            + Build.VERSION.SDK_INT;
}
