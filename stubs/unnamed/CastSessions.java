// Stand-in for Google Cast's SessionManager (Google Cast cannot be had here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CastSessions {

    public static final CastLogger LOGGER = new CastLogger("SessionManager");

    public final List<SessionManagerListener> listeners = new ArrayList<>();
    public SessionManagerBinder binder = new SessionManagerBinder(this);
    private Session current;

    /**
     * There is no main-thread or null check here, unlike Google Cast's SessionManager, which
     * throws on either.
     */
    public void addSessionManagerListener(SessionManagerListener listener) {
        listeners.add(listener);
    }

    public Session getCurrentSession() {
        return current;
    }

    /**
     * Listeners hear only onSessionStarted, while Google Cast first reports onSessionStarting.
     */
    public void startSession(Session session) {
        current = session;
        session.connected = true;
        for (SessionManagerListener listener : new ArrayList<>(listeners)) {
            listener.onSessionStarted(session);
        }
    }

    public void endSession() {
        Session session = current;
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
