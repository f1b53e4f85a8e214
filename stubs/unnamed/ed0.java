package unnamed;

// Stand-in for media3's MediaMetadata; C is the empty one.
public final class ed0 {
    public static final ed0 C = new ed0();
}
