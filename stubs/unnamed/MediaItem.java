package unnamed;

// Stand-in for media3's MediaItem: only its local configuration (c, the address) is read here.
public final class MediaItem {
    public final LocalConfiguration c;

    public MediaItem(String id, ClippingProperties clipping, LocalConfiguration c, LiveConfiguration live, MediaMetadata metadata, RequestMetadata request) {
        this.c = c;
    }
}
