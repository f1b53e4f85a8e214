/*
 * An array-backed list in which size, not elements.length, marks the end. add and remove shift the
 * following elements by one, and the spare slots beyond size stay null.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

/** Growable list. */
public final class GrowableProtoList extends AbstractList implements MutableProtoList {
    public Object[] elements = new Object[0];
    public int size;

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void add(int index, Object element) {
        if (size == elements.length) {
            // Growth is by half plus one, and the first growth is to at least 10: capacity goes 0
            // to 10, 10 to 16, then 16 to 25.
            elements = Arrays.copyOf(elements, Math.max(size * 3 / 2 + 1, 10));
        }
        System.arraycopy(elements, index, elements, index + 1, size - index);
        elements[index] = element;
        size++;
    }

    @Override
    public Object remove(int index) {
        Object removed = elements[index];
        System.arraycopy(elements, index + 1, elements, index, size - index - 1);
        // Clearing the freed last slot drops the array's reference to the element.
        elements[--size] = null;
        return removed;
    }
}
