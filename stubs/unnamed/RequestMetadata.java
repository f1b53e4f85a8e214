package unnamed;

// Stand-in for media3's MediaItem.RequestMetadata; a is the empty one.
public final class RequestMetadata {
    public static final RequestMetadata a = new RequestMetadata();
}
