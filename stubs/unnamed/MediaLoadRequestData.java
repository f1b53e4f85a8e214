// Stand-in for Google Cast's MediaLoadRequestData (Google Cast cannot be had here).
package unnamed;

import com.google.android.gms.cast.MediaInfo;

public final class MediaLoadRequestData {

    public final MediaInfo mediaInfo;
    public final boolean autoplay;
    public final long currentTime;

    /**
     * Only the media, autoplay and start time are kept; the rate, tracks, credentials and custom
     * data are dropped, unlike Google Cast's class.
     */
    public MediaLoadRequestData(MediaInfo mediaInfo, Object queueData, boolean autoplay, long currentTime, double playbackRate,
            long[] activeTrackIds, Object customData, String credentials, String credentialsType,
            String atvCredentials, String atvCredentialsType, long requestId) {
        this.mediaInfo = mediaInfo;
        this.autoplay = autoplay;
        this.currentTime = currentTime;
    }
}
