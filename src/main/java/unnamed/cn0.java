package unnamed;

/**
 * A pair of values.
 */
public final class cn0 {
    public final Object f;
    public final Object g;

    public cn0(Object f, Object g) {
        this.f = f;
        this.g = g;
    }
}
