package unnamed;

import com.google.common.collect.ImmutableList;

// Stand-in for media3's CueGroup: the subtitle cues on screen.
public final class rk {
    public static final rk b = new rk(ImmutableList.of());
    public static final rk c = b;
    public final ImmutableList a;

    public rk(ImmutableList cues) {
        a = cues;
    }
}
