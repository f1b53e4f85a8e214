package unnamed;

import com.google.common.collect.ImmutableList;

// Stand-in for media3's CueGroup: the subtitle cues on screen.
public final class CueGroup {
    public static final CueGroup EMPTY = new CueGroup(ImmutableList.of());
    public static final CueGroup EMPTY_TIME_ZERO = EMPTY;
    public final ImmutableList cues;

    /**
     * No presentation time is kept, unlike media3's CueGroup, which pairs its cues with one.
     */
    public CueGroup(ImmutableList cues) {
        this.cues = cues;
    }
}
