/*
 * Writes the length-prefixed header around an object in a Parcel. beginHeader reserves the size
 * slot, the fields follow, and finishHeader must then be called with the start that beginHeader
 * returned so the slot gets filled in.
 */
package unnamed;

import android.os.Parcel;

/** Parcel layout: marker int, size int (patched by finishHeader), then fields as (field, size, value). */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Returns the position where the object's fields start. */
    public static int beginHeader(Parcel parcel, int marker) {
        parcel.writeInt(marker);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeFieldHeader(Parcel parcel, int field, int size) {
        parcel.writeInt(field);
        parcel.writeInt(size);
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The size slot is the int just before start; after patching it, the position returns to
        // the end so writing continues. For example, start 8 and end 28 store 20.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
