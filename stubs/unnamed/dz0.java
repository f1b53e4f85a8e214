// Stand-in for Google Cast's SessionManager (Google Cast cannot be had here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class dz0 {

    public static final CastLogger LOGGER = new CastLogger("SessionManager");

    public final List<SessionManagerListener> listeners = new ArrayList<>();
    public SessionManagerBinder binder = new SessionManagerBinder(this);
    private cz0 current;

    public void a(SessionManagerListener listener) {
        listeners.add(listener);
    }

    public cz0 c() {
        return current;
    }

    public void startSession(cz0 session) {
        current = session;
        session.connected = true;
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionStarted(session);
        }
    }

    public void endSession() {
        cz0 session = current;
        if (session == null) {
            return;
        }
        current = null;
        session.connected = false;
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionEnded(session);
        }
    }
}
