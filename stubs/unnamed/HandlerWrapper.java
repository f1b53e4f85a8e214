package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Stand-in for media3's HandlerWrapper: a Handler on one looper.
public final class HandlerWrapper {
    /**
     * Wraps a new Msg every call; media3's SystemHandlerWrapper reuses pooled wrappers.
     */
    public final Handler h;

    public HandlerWrapper(Looper looper, Handler.Callback callback) {
        h = new Handler(looper, callback);
    }

    public Msg c(int what, Object obj) {
        return new Msg(h.obtainMessage(what, obj));
    }

    public boolean e(Runnable r) {
        return h.post(r);
    }

    public void f() {
        h.removeCallbacksAndMessages(null);
    }

    public static final class Msg {
        public final Message m;

        public Msg(Message m) {
            this.m = m;
        }

        public void b() {
            m.sendToTarget();
        }
    }
}
