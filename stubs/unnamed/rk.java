package unnamed;

// Stand-in for media3's CueGroup: the subtitle cues on screen.
public final class rk {
    public static final rk b = new rk(zu0.j);
    public static final rk c = b;
    public final zu0 a;

    public rk(zu0 cues) {
        a = cues;
    }
}
