package unnamed;

// Stand-in for media3's MediaItem: only its local configuration is read here.
public final class MediaItem {
    public final LocalConfiguration localConfiguration;

    /**
     * Only the local configuration is kept; the id, clipping, live settings and metadata are
     * dropped, unlike media3.
     */
    public MediaItem(String id, ClippingProperties clipping, LocalConfiguration localConfiguration, LiveConfiguration live, MediaMetadata metadata, RequestMetadata request) {
        this.localConfiguration = localConfiguration;
    }
}
