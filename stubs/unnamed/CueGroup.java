package unnamed;

import com.google.common.collect.ImmutableList;

// Stand-in for media3's CueGroup: the subtitle cues on screen.
public final class CueGroup {
    public static final CueGroup b = new CueGroup(ImmutableList.of());
    public static final CueGroup c = b;
    public final ImmutableList a;

    public CueGroup(ImmutableList cues) {
        a = cues;
    }
}
