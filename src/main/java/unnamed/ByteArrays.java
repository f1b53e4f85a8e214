/*
 * A static helper that copies a byte range between arrays with System.arraycopy, using end minus
 * start as the length.
 */
package unnamed;

public final class ByteArrays {
    private ByteArrays() {
    }

    /** Copies src[start, end) into dest at destOffset; overlapping ranges are safe. */
    public static void copyRange(int destOffset, int start, int end, byte[] src, byte[] dest) {
        System.arraycopy(src, start, dest, destOffset, end - start);
    }
}
