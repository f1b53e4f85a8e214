/*
 * Wraps a single boolean as a Parcelable. writeToParcel opens a header block, writes one field
 * header and then the value as the int 1 or 0, and closes the block with the position that
 * beginHeader returned.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanParcelable extends ParcelableModel {
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new IndexedCreator((byte) 14);
    public final boolean value;

    public BooleanParcelable(boolean value) {
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = CommonUtils.beginHeader(parcel, 20293);
        CommonUtils.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(this.value ? 1 : 0);
        CommonUtils.finishHeader(parcel, headerPosition);
    }
}
