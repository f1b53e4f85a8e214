package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

// Stand-in for media3's internal player: the playback thread; message 7 stops it and opens the condition.
public final class xu implements Handler.Callback {
    public final Looper n;
    public final a41 l;
    public boolean L;

    public xu() {
        HandlerThread thread = new HandlerThread("ExoPlayer:Playback");
        thread.start();
        n = thread.getLooper();
        l = new a41(n, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 7) {
            return false;
        }
        n.quit();
        ((aj) msg.obj).c();
        return true;
    }
}
