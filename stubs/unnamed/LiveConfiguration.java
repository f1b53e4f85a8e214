package unnamed;

// Stand-in for media3's MediaItem.LiveConfiguration (default settings).
public final class LiveConfiguration {
    public LiveConfiguration(LiveConfigurationBuilder builder) {
    }
}
