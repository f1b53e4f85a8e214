package unnamed;

// Stand-in for media3's audio helper: its handler (f) and its listener (b) on the engine's set (a), keeping the locks in step.
public final class AudioHelper {
    public final HandlerWrapper f;
    public final ListenerSet a;
    public final PlayerListener b;

    public AudioHelper(ExoPlayerImpl player) {
        f = player.j;
        a = player.m;
        b = new PlayerListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                boolean awake = state == 2 || state == 3;
                player.z.b(awake);
                player.A.a(awake);
            }
        };
        a.a(b);
    }
}
