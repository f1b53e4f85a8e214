/*
 * Rebuilds a BooleanParcelable by walking a length-prefixed list of numbered fields and keeping
 * only field 2; a missing field 2 gives false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads back what CommonUtils wrote; kind 14 is BooleanParcelable (field 2). */
public final class IndexedCreator implements Parcelable.Creator {
    public final byte kind;

    public IndexedCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The first int is skipped, and the next one gives the payload size, which fixes where the
        // loop stops.
        parcel.readInt();
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        boolean value = false;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // Each field states its own byte length, so jumping to next skips any field. For
            // example, length 4 read with the position then at 20 resumes at 24.
            int next = parcel.readInt() + parcel.dataPosition();
            if (field == 2) {
                value = parcel.readInt() != 0;
            }
            parcel.setDataPosition(next);
        }
        return new BooleanParcelable(value);
    }

    @Override
    public Object[] newArray(int size) {
        return new BooleanParcelable[size];
    }
}
