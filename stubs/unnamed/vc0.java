package unnamed;

// Stand-in for media3's MediaItem.RequestMetadata; a is the empty one.
public final class vc0 {
    public static final vc0 a = new vc0();
}
