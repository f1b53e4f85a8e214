package unnamed;

import java.util.AbstractList;
import java.util.Arrays;

/** Growable list: g holds the elements, h is the size. */
public final class zr1 extends AbstractList implements mr1 {
    public Object[] g = new Object[0];
    public int h;

    @Override
    public Object get(int index) {
        return g[index];
    }

    @Override
    public int size() {
        return h;
    }

    @Override
    public void add(int index, Object element) {
        if (h == g.length) {
            g = Arrays.copyOf(g, Math.max(h * 3 / 2 + 1, 10));
        }
        System.arraycopy(g, index, g, index + 1, h - index);
        g[index] = element;
        h++;
    }

    @Override
    public Object remove(int index) {
        Object removed = g[index];
        System.arraycopy(g, index + 1, g, index, h - index - 1);
        g[--h] = null;
        return removed;
    }
}
