package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for media3's bandwidth meter: its event dispatcher (c) with the listeners (g).
public final class BandwidthMeter {
    public final Dispatcher c = new Dispatcher();

    public static final class Dispatcher {
        public final CopyOnWriteArrayList<HandlerAndListener> g = new CopyOnWriteArrayList<>();
    }
}
