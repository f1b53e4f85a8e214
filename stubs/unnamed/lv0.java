// Stand-in for Google Cast's RemoteMediaClient (Google Cast cannot be had here).
package unnamed;

public final class lv0 {

    public final cz0 session;
    public bd0 loaded;
    public long position;
    public long duration;

    public lv0(cz0 session) {
        this.session = session;
    }

    public boolean q() {
        return session.a();
    }

    public static boolean p() {
        return false;
    }

    public static boolean r(yg1 task) {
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
