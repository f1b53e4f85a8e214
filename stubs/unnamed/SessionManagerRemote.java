// Stand-in for Google Cast's remote session manager interface (Google Cast cannot be had here).
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public interface SessionManagerRemote {

    void transact(Parcel data, int code) throws RemoteException;
}
