/*
 * Exposes the device name from Build.DEVICE, read once when the class loads.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo {
    public static final String tag = Build.DEVICE;
}
