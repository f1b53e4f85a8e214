// Stand-in for Google Cast's MediaMetadata (Google Cast cannot be had here).
package unnamed;

import android.os.Bundle;

public final class CastMediaMetadata {

    public final int type;
    public final Bundle g = new Bundle();

    public CastMediaMetadata(int type) {
        this.type = type;
    }

    public static void checkKey(String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("null and empty keys are not allowed");
        }
    }
}
