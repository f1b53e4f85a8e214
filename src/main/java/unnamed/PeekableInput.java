/*
 * Serves bytes from one in-memory array through two cursors: position for reads and peekPosition
 * for look-ahead.
 */
package unnamed;

/** Input over a byte array; peeks look ahead without consuming, a read consumes and resets the peek. */
public final class PeekableInput implements ExtractorSource {
    private final byte[] data;
    private int position;
    private int peekPosition;

    public PeekableInput(byte[] data) {
        this.data = data;
    }

    public boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
        // With allowEndOfInput set, a peek past the end returns false and moves nothing. For
        // example, with 10 bytes, peekPosition 8 and length 4, the peek fails.
        if (allowEndOfInput && peekPosition + length > data.length) {
            return false;
        }
        System.arraycopy(data, peekPosition, target, offset, length);
        peekPosition += length;
        return true;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        if (position == data.length) {
            return -1;
        }
        // Short reads are allowed: with 10 bytes and the position at 7, a request for 5 copies 3.
        int count = Math.min(length, data.length - position);
        System.arraycopy(data, position, buffer, offset, count);
        position += count;
        peekPosition = position;
        return count;
    }
}
