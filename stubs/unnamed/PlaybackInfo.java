package unnamed;

import java.util.List;

// Stand-in for media3's PlaybackInfo: timeline (a), current period (b), state (e), position in ms (s), buffered figures.
public final class PlaybackInfo {
    public final Timeline a;
    public final Period b;
    public final int e;
    public long s;
    public long q;
    public long r;
    public boolean p;

    public PlaybackInfo(Timeline a, Period b, int e, long s) {
        this.a = a;
        this.b = b;
        this.e = e;
        this.s = s;
    }

    public PlaybackInfo a() {
        return copy(b, e);
    }

    public PlaybackInfo c(Period period) {
        return copy(period, e);
    }

    /**
     * Unlike media3's copy methods, which keep every unchanged field, p is not carried over and
     * resets to false.
     */
    public PlaybackInfo copy(Period period, int state) {
        PlaybackInfo info = new PlaybackInfo(a, period, state, s);
        info.q = q;
        info.r = r;
        return info;
    }

    public static final class Timeline {
        public final List items;

        public Timeline(List items) {
            this.items = items;
        }

        public boolean p() {
            return items.isEmpty();
        }

        public int b(Object uid) {
            return items.indexOf(uid);
        }

        public int o() {
            return items.size();
        }
    }

    public static final class Period {
        public final Object a;

        public Period(Object a) {
            this.a = a;
        }
    }
}
