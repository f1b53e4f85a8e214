// Stand-in for Google Cast's Session (Google Cast cannot be had here).
package unnamed;

public abstract class Session {

    public boolean connected;

    public boolean isConnected() {
        return connected;
    }
}
