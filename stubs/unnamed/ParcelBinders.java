// Stand-in for Play services' parcel helper (Play services cannot be had here).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class ParcelBinders {

    public static void writeBinder(Parcel parcel, IBinder binder) {
        parcel.writeStrongBinder(binder);
    }
}
