package unnamed;

// Stand-in for media3's LiveConfiguration.Builder (default settings).
public final class LiveConfigurationBuilder {
}
