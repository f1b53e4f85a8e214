package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

// Stand-in for media3's internal player: the playback thread; message 7 stops it and opens the condition.
public final class InternalPlayer implements Handler.Callback {
    public final Looper n;
    public final HandlerWrapper l;
    public boolean L;

    public InternalPlayer() {
        HandlerThread thread = new HandlerThread("ExoPlayer:Playback");
        thread.start();
        n = thread.getLooper();
        l = new HandlerWrapper(n, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Every message but 7 is left unhandled, unlike media3's internal player, which handles
        // many kinds.
        if (msg.what != 7) {
            return false;
        }
        n.quit();
        ((ConditionVariable) msg.obj).c();
        return true;
    }
}
