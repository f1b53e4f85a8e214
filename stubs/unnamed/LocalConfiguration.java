package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.List;

// Stand-in for media3's MediaItem.LocalConfiguration: the address (a).
public final class LocalConfiguration {
    public final Uri a;

    public LocalConfiguration(Uri a, String mimeType, Object drm, List streamKeys, ImmutableList subtitles, long imageDurationMs) {
        this.a = a;
    }
}
