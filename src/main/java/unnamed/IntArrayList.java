/*
 * Growable int list backed by an array, with length counting the used slots; EMPTY is an immutable
 * zero-size instance.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayList extends AbstractProtoList implements IntList {
    public static final IntArrayList EMPTY = new IntArrayList(new int[0], 0, false);
    public int[] values;
    public int length;

    public IntArrayList(int[] values, int length, boolean isMutable) {
        super(isMutable);
        this.values = values;
        this.length = length;
    }

    public IntArrayList mutableCopyWithCapacity(int capacity) {
        // The copy is always mutable and gets its own array.
        return new IntArrayList(Arrays.copyOf(values, capacity), length, true);
    }

    public void addInt(int value) {
        if (length == values.length) {
            // The array grows by half plus one, so a full array of 0 becomes 1 and a full array of
            // 4 becomes 7.
            values = Arrays.copyOf(values, length * 3 / 2 + 1);
        }
        values[length++] = value;
    }
}
