package unnamed;

// Stand-in for media3's MediaMetadata; C is the empty one.
public final class MediaMetadata {
    public static final MediaMetadata C = new MediaMetadata();
}
