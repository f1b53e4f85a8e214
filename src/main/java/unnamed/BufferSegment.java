/*
 * Keeps one chunk of bytes in a circular, doubly linked list of segments, with the readable bytes
 * lying between position and limit. linkAfter and unlink only work when the neighbors exist.
 * sharedCopy gives a second view of the same array and marks both views as shared. appendTo moves
 * bytes into an owned target and compacts that target first when its free tail is too short.
 */
package unnamed;

public final class BufferSegment {
    public final byte[] data;
    public int position;
    public int limit;
    /**
     * Set once another segment reads the same array. appendTo then refuses to shift this segment's
     * bytes.
     */
    public boolean shared;
    /**
     * Only segments built by the no-argument constructor are owned, and only owned segments may be
     * written to by appendTo.
     */
    public final boolean owned;
    public BufferSegment next;
    public BufferSegment previous;

    public BufferSegment(byte[] data, int position, int limit, boolean shared) {
        data.getClass();
        this.data = data;
        this.position = position;
        this.limit = limit;
        this.shared = shared;
        this.owned = false;
    }

    public BufferSegment() {
        this.data = new byte[8192];
        this.owned = true;
        this.shared = false;
    }

    /**
     * Returns the following segment, or null when this was the only one in the ring (next pointed
     * back to itself). The getClass calls throw NullPointerException on an unlinked neighbor.
     */
    public final BufferSegment unlink() {
        BufferSegment successor = this.next;
        if (successor == this) {
            successor = null;
        }
        BufferSegment before = this.previous;
        before.getClass();
        before.next = this.next;
        BufferSegment after = this.next;
        after.getClass();
        after.previous = this.previous;
        this.next = null;
        this.previous = null;
        return successor;
    }

    public final void linkAfter(BufferSegment segment) {
        segment.getClass();
        segment.previous = this;
        segment.next = this.next;
        BufferSegment after = this.next;
        after.getClass();
        after.previous = segment;
        this.next = segment;
    }

    public final BufferSegment sharedCopy() {
        this.shared = true;
        int start = this.position;
        int end = this.limit;
        byte[] bytes = this.data;
        return new BufferSegment(bytes, start, end, true);
    }

    /**
     * Example: target position 100, limit 8000 and byteCount 200 give 8200, which exceeds the
     * 8192-byte array. 8100 bytes still fit, so the target's bytes shift down to index 0 (new
     * limit 7900), and the source bytes are then copied into 7900..8100.
     */
    public final void appendTo(BufferSegment target, int byteCount) {
        target.getClass();
        byte[] targetData = target.data;
        if (!target.owned) {
            Checks.illegalState("only owner can write");
            return;
        }
        int newLimit = target.limit + byteCount;
        if (newLimit > 8192) {
            if (target.shared) {
                Errors.invalidArgument();
                return;
            }
            int targetPosition = target.position;
            if (newLimit - targetPosition > 8192) {
                Errors.invalidArgument();
                return;
            }
            // Shift the target's bytes to the front to make room.
            ByteArrays.copyRange(0, targetPosition, target.limit, targetData, targetData);
            newLimit = target.limit - target.position;
            target.limit = newLimit;
            target.position = 0;
        }
        int targetLimit = target.limit;
        int sourcePosition = this.position;
        ByteArrays.copyRange(targetLimit, sourcePosition, sourcePosition + byteCount, this.data, targetData);
        target.limit += byteCount;
        this.position += byteCount;
    }
}
