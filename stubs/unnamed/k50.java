package unnamed;

// Stand-in for Guava's ImmutableList: g an empty one, o(e) a list of one.
public abstract class k50 extends i50 {
    public static final i50 g = new zu0(new Object[0]);

    public static zu0 o(Object element) {
        return new zu0(new Object[] {element});
    }
}
