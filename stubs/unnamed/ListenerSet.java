package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for media3's ListenerSet: the engine's listeners, told of its events.
public final class ListenerSet {
    public final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();

    public void a(PlayerListener listener) {
        listeners.add(listener);
    }

    public void E(Object listener) {
        listeners.remove(listener);
    }

    /**
     * The flag is ignored and listeners are called at once on the calling thread, unlike media3's
     * ListenerSet, which queues events and flushes them in order.
     */
    public void f(int eventFlag, ListenerEvent event) {
        for (PlayerListener listener : listeners) {
            event.dispatch(listener);
        }
    }

    public void d() {
        listeners.clear();
    }
}
