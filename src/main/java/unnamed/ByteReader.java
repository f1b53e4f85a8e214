/*
 * A fixed-size byte buffer whose contents readHeader folds into a single int.
 */
package unnamed;

public final class ByteReader {
    public final byte[] bytes;

    public ByteReader(int size) {
        this.bytes = new byte[size];
    }

    /** The header bytes as one big-endian unsigned value. */
    public int readHeader() {
        int value = 0;
        for (byte b : bytes) {
            // For example, bytes {0x01, 0x02} give 0x0102 = 258; with more than four bytes, the
            // earliest ones shift out.
            value = value << 8 | (b & 0xFF);
        }
        return value;
    }
}
