package unnamed;

// Stand-in for Guava's RegularImmutableList: the elements in an array; j the empty one.
public final class zu0 extends k50 {
    public static final zu0 j = new zu0(new Object[0]);
    public final Object[] elements;

    public zu0(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int i) {
        return elements[i];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
