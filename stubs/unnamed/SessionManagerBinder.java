// Stand-in for Google Cast's session manager binder proxy (Google Cast cannot be had here).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class SessionManagerBinder implements SessionManagerRemote {

    public final CastSessions manager;

    public SessionManagerBinder(CastSessions manager) {
        this.manager = manager;
    }

    public Parcel obtainParcel() {
        return Parcel.obtain();
    }

    @Override
    public void transact(Parcel data, int code) throws RemoteException {
        try {
            // Only code 3 has an effect here: it drops the listener from manager locally instead
            // of making a binder call, and other codes are ignored.
            if (code == 3) {
                data.setDataPosition(0);
                IBinder binder = data.readStrongBinder();
                if (binder instanceof SessionListenerBinder) {
                    manager.listeners.remove(((SessionListenerBinder) binder).listener);
                }
            }
        } finally {
            data.recycle();
        }
    }
}
