package unnamed;

// Stand-in for media3's ClippingConfiguration.Builder (no clipping).
public final class ClippingConfigurationBuilder {
}
