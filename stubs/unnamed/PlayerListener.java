package unnamed;

// Stand-in for media3's Player.Listener: what the engine tells its listeners.
public interface PlayerListener {
    default void onPlayerError(Exception error) {
    }

    default void onPlaybackStateChanged(int state) {
    }
}
