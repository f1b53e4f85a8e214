package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

import java.util.List;

// Stand-in for media3's MediaItem.LocalConfiguration: the address.
public final class LocalConfiguration {
    public final Uri uri;

    /**
     * Only the address is kept; the MIME type, DRM, stream keys and subtitles are dropped, unlike
     * media3.
     */
    public LocalConfiguration(Uri uri, String mimeType, Object drm, List streamKeys, ImmutableList subtitles, long imageDurationMs) {
        this.uri = uri;
    }
}
