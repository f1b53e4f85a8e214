package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

// Stand-in for the media3 ExoPlayer engine: keeps its media items, opens the current address on prepare, decodes nothing.
public final class ou {
    public static final long TIME_UNSET = -9223372036854775807L;

    static {
        yc0.c("media3.exoplayer");
    }

    public final ListenerSet m = new ListenerSet();
    public final a41 j = new a41(Looper.getMainLooper(), null);
    public final xu l = new xu();
    public final vl s = new vl();
    public final dm u = new dm();
    public final EngineSwitch y = new EngineSwitch();
    public final EngineSwitch z = new EngineSwitch();
    public final EngineSwitch A = new EngineSwitch();
    public final v21 D;
    public og0 E;
    public bo0 m0 = new bo0(new bo0.Timeline(new ArrayList()), new bo0.Period(null), 1, 0L);
    public rk c0 = rk.c;
    public Surface T;
    public boolean g0;

    public final String userAgent;
    public List items = new ArrayList();
    public int index;
    public boolean playWhenReady;
    public long since = -1L;
    public long duration = TIME_UNSET;
    public int opening;
    public final Runnable ender = () -> setState(4);

    public ou(bu builder) {
        userAgent = ((ln) builder.c.get()).a.i;
        u.c.g.add(new pc(s));
        D = new v21(this);
    }

    public void U() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public ArrayList c(List mediaItems) {
        return new ArrayList(mediaItems);
    }

    public void K(ArrayList sources, int startIndex, long startMs, boolean resetPosition) {
        items = sources;
        index = Math.max(startIndex, 0);
        opening++;
        duration = TIME_UNSET;
        since = -1L;
        long start = resetPosition || startMs == TIME_UNSET ? 0L : startMs;
        m0 = new bo0(new bo0.Timeline(sources), new bo0.Period(sources.get(index)), 1, start);
        moved();
    }

    public void D() {
        setState(2);
        int token = ++opening;
        uc0 local = ((xc0) items.get(index)).c;
        String url = local == null ? null : local.a.toString();
        l.l.e(() -> open(url, token));
    }

    public void open(String url, int token) {
        long found = TIME_UNSET;
        Exception error = null;
        try {
            URLConnection connection = new URL(url).openConnection();
            connection.setConnectTimeout(8000);
            connection.setReadTimeout(8000);
            connection.setRequestProperty("User-Agent", userAgent);
            try (InputStream in = connection.getInputStream()) {
                in.read(new byte[188]);
                String seconds = connection.getHeaderField("X-Content-Duration");
                if (seconds != null) {
                    found = (long) (Double.parseDouble(seconds) * 1000);
                }
            }
        } catch (Exception e) {
            error = e;
        }
        long learned = found;
        Exception failure = error;
        j.e(() -> {
            if (token == opening) {
                duration = learned;
                setState(failure == null ? 3 : 1);
                if (failure != null) {
                    m.f(10, new tl((byte) 0, failure));
                }
            }
        });
    }

    public void R(int reason, boolean play) {
        playWhenReady = play;
        moved();
    }

    public void P(Exception error) {
        opening++;
        setState(1);
    }

    public void F() {
        items = new ArrayList();
        since = -1L;
    }

    public long k() {
        long position = m0.s + (since < 0 ? 0L : SystemClock.elapsedRealtime() - since);
        return duration == TIME_UNSET ? position : Math.min(position, duration);
    }

    public long p() {
        return duration;
    }

    public static bo0 z(bo0 info, int state) {
        return info.copy(info.b, state);
    }

    public void setState(int state) {
        int old = m0.e;
        m0 = z(m0, state);
        moved();
        if (state != old) {
            m.f(4, new tl((byte) 1, state));
        }
    }

    public void moved() {
        m0.s = k();
        since = playWhenReady && m0.e == 3 ? SystemClock.elapsedRealtime() : -1L;
        j.h.removeCallbacks(ender);
        if (since >= 0 && duration != TIME_UNSET) {
            j.h.postDelayed(ender, duration - m0.s);
        }
    }
}
