/*
 * A fixed-size list over an array; AbstractList's add and set throw, so its contents cannot be
 * changed through the list.
 */
package unnamed;

public final class FrozenArrayList extends FrozenList {
    private final Object[] items;

    public FrozenArrayList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
