// Stand-in for Google Cast's RemoteMediaClient (Google Cast cannot be had here).
package unnamed;

public final class RemoteMediaClient {

    public final Session session;
    public MediaLoadRequestData loaded;
    public long position;
    public long duration;

    public RemoteMediaClient(Session session) {
        this.session = session;
    }

    public boolean isSessionConnected() {
        return session.isConnected();
    }

    public static boolean failedResult() {
        return false;
    }

    public static boolean runTask(MediaLoadTask task) {
        task.run();
        return true;
    }

    /**
     * This returns the stored position without advancing it by elapsed time, unlike Google Cast,
     * which extrapolates from the last status.
     */
    public long getApproximateStreamPosition() {
        return position;
    }

    public long getStreamDuration() {
        return duration;
    }
}
