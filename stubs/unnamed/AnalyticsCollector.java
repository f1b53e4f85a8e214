package unnamed;

import android.os.Looper;

// Stand-in for media3's analytics collector: its handler (m) and whether it was released.
public final class AnalyticsCollector {
    public final HandlerWrapper m = new HandlerWrapper(Looper.getMainLooper(), null);
    public boolean released;
}
