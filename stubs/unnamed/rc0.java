package unnamed;

// Stand-in for media3's MediaItem.ClippingProperties (no clipping).
public final class rc0 {
    public rc0(bw builder) {
    }
}
