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

    public boolean q() {
        return session.a();
    }

    public static boolean p() {
        return false;
    }

    public static boolean r(MediaLoadTask task) {
        task.run();
        return true;
    }

    public long a() {
        return position;
    }

    public long e() {
        return duration;
    }
}
