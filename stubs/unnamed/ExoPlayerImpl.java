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
public final class ExoPlayerImpl {
    public static final long TIME_UNSET = -9223372036854775807L;

    static {
        MediaLibraryInfo.registerModule("media3.exoplayer");
    }

    public final ListenerSet m = new ListenerSet();
    public final HandlerWrapper j = new HandlerWrapper(Looper.getMainLooper(), null);
    public final InternalPlayer l = new InternalPlayer();
    public final AnalyticsCollector s = new AnalyticsCollector();
    public final BandwidthMeter u = new BandwidthMeter();
    public final EngineSwitch y = new EngineSwitch();
    public final EngineSwitch z = new EngineSwitch();
    public final EngineSwitch A = new EngineSwitch();
    public final AudioHelper D;
    public HttpDataSourceFactory E;
    public PlaybackInfo m0 = new PlaybackInfo(new PlaybackInfo.Timeline(new ArrayList()), new PlaybackInfo.Period(null), 1, 0L);
    public CueGroup c0 = CueGroup.EMPTY_TIME_ZERO;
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

    public ExoPlayerImpl(ExoPlayerBuilder builder) {
        userAgent = ((DefaultMediaSourceFactory) builder.mediaSourceFactorySupplier.get()).a.userAgent;
        u.c.g.add(new HandlerAndListener(s));
        D = new AudioHelper(this);
    }

    public void verifyApplicationThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public ArrayList createMediaSources(List mediaItems) {
        return new ArrayList(mediaItems);
    }

    public void setMediaSources(ArrayList sources, int startIndex, long startMs, boolean resetPosition) {
        items = sources;
        index = Math.max(startIndex, 0);
        opening++;
        duration = TIME_UNSET;
        since = -1L;
        long start = resetPosition || startMs == TIME_UNSET ? 0L : startMs;
        m0 = new PlaybackInfo(new PlaybackInfo.Timeline(sources), new PlaybackInfo.Period(sources.get(index)), 1, start);
        moved();
    }

    /**
     * This opens the address with a plain URLConnection on the playback thread and reads one
     * 188-byte block, but nothing is decoded, unlike ExoPlayer, which loads and renders the media
     * through its sources.
     */
    public void prepare() {
        setState(2);
        int token = ++opening;
        LocalConfiguration local = ((MediaItem) items.get(index)).localConfiguration;
        String url = local == null ? null : local.uri.toString();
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
                // The duration comes only from this header, read as seconds, so 12.5 becomes 12500
                // ms; without the header it stays unset and playback never ends by itself.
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
                    m.f(10, new ListenerEvent((byte) 0, failure));
                }
            }
        });
    }

    public void setPlayWhenReady(int reason, boolean play) {
        playWhenReady = play;
        moved();
    }

    public void stop(Exception error) {
        opening++;
        setState(1);
    }

    public void F() {
        items = new ArrayList();
        since = -1L;
    }

    public long getCurrentPosition() {
        // The position is estimated from the wall clock since playing began, not read from
        // renderers as in ExoPlayer.
        long position = m0.s + (since < 0 ? 0L : SystemClock.elapsedRealtime() - since);
        return duration == TIME_UNSET ? position : Math.min(position, duration);
    }

    public long getDuration() {
        return duration;
    }

    public static PlaybackInfo copyWithPlaybackState(PlaybackInfo info, int state) {
        return info.copy(info.b, state);
    }

    public void setState(int state) {
        int old = m0.e;
        m0 = copyWithPlaybackState(m0, state);
        moved();
        if (state != old) {
            m.f(4, new ListenerEvent((byte) 1, state));
        }
    }

    public void moved() {
        m0.s = getCurrentPosition();
        since = playWhenReady && m0.e == 3 ? SystemClock.elapsedRealtime() : -1L;
        j.h.removeCallbacks(ender);
        if (since >= 0 && duration != TIME_UNSET) {
            j.h.postDelayed(ender, duration - m0.s);
        }
    }
}
