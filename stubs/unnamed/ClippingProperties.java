package unnamed;

// Stand-in for media3's MediaItem.ClippingProperties (no clipping).
public final class ClippingProperties {
    public ClippingProperties(ClippingConfigurationBuilder builder) {
    }
}
