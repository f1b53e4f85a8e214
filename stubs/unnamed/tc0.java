package unnamed;

// Stand-in for media3's MediaItem.LiveConfiguration (default settings).
public final class tc0 {
    public tc0(sc0 builder) {
    }
}
