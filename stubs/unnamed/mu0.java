package unnamed;

// Stand-in for the engine's supplier of the HTTP request properties.
public final class mu0 {
    public static final mu0 c = new mu0();

    public Object a() {
        return new bm0();
    }
}
