// Stand-in for Google Cast's SessionManagerListener (Google Cast cannot be had here).
package unnamed;

/**
 * The Cast listener is generic over the session type and has more callbacks, with extra arguments.
 */
public interface SessionManagerListener {

    void onSessionStarted(Session session);

    void onSessionResumed(Session session);

    void onSessionEnded(Session session);
}
