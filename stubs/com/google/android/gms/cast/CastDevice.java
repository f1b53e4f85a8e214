// Stand-in for Google Cast's CastDevice (Google Cast cannot be had here).
package com.google.android.gms.cast;

public final class CastDevice {

    public final String i;

    public CastDevice(String friendlyName) {
        i = friendlyName;
    }
}
