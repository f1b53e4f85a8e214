/*
 * Holds a byte array exactly as passed, without copying it; EMPTY shares one zero-length array.
 */
package unnamed;

public final class ImmutableBytes {
    public static final ImmutableBytes EMPTY = new ImmutableBytes(new byte[0]);
    public final byte[] data;

    public ImmutableBytes(byte[] data) {
        this.data = data;
    }
}
