// Stand-in for Google Cast's SessionManagerListener (Google Cast cannot be had here).
package unnamed;

public interface SessionManagerListener {

    void onSessionStarted(cz0 session);

    void onSessionResumed(cz0 session);

    void onSessionEnded(cz0 session);
}
