/*
 * ID3 frame with the "PRIV" id that pairs an owner string with raw bytes. Equality and hash cover
 * both fields, while toString shows only the id and owner.
 */
package unnamed;

import java.util.Arrays;

public final class PrivateFrame extends Id3Frame {
    public final String owner;

    public PrivateFrame(String owner,byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }
    
    
    public final byte[] data;
    @Override
    public final boolean equals( Object o) {
        // Only an instance of exactly this class can be equal, and the bytes compare by content.
        if (this != o) {
            if (o != null) {
                Class cls = o.getClass();
                if (PrivateFrame.class == cls) {
                    PrivateFrame privateFrame = (PrivateFrame) o;
                    return owner.equals(privateFrame.owner) && Arrays.equals(data, privateFrame.data);
                }
            }
            return false;
        }
        return true;
    }

    @Override public final int hashCode() {
        // Hash combines the owner's hash and the byte contents, matching equals.
        return Arrays.hashCode(data) + (527 + owner.hashCode()) * 31;
    }

    @Override public final String toString() {
        String str = id;
        String obj = owner;
        StringBuilder sb = new StringBuilder(str);
        sb.append(": owner=");
        sb.append(obj);
    	return sb.toString();
    }
}
