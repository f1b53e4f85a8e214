// Stand-in for Google Cast's session listener binder stub (Google Cast cannot be had here).
package unnamed;

import android.os.Binder;

public final class SessionListenerBinder extends Binder {

    public final SessionManagerListener listener;

    public SessionListenerBinder(SessionManagerListener listener) {
        this.listener = listener;
    }
}
