// Stand-in for Google Cast's MediaInfo (Google Cast cannot be had here).
package com.google.android.gms.cast;

import unnamed.CastMediaMetadata;

public final class MediaInfo {

    public final String contentId;
    public final int streamType;
    public final String contentType;
    public final CastMediaMetadata metadata;
    public final long streamDuration;

    /**
     * Only the first five arguments are kept and the rest are dropped, unlike Google Cast's
     * MediaInfo, which also stores tracks, custom data and ad breaks.
     */
    public MediaInfo(String contentId, int streamType, String contentType, CastMediaMetadata metadata, long streamDuration,
            Object mediaTracks, Object textTrackStyle, String customData, Object adBreaks, Object adBreakClips,
            String entity, Object vmapAdsRequest, long startAbsoluteTime, String contentUrl,
            String hlsSegmentFormat, String hlsVideoSegmentFormat, Object extra) {
        this.contentId = contentId;
        this.streamType = streamType;
        this.contentType = contentType;
        this.metadata = metadata;
        this.streamDuration = streamDuration;
    }
}
