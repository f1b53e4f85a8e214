/*
 * Parcelable base whose describeContents is fixed at 0 for all subclasses.
 */
package unnamed;

import android.os.Parcelable;

public abstract class ParcelableModel implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
