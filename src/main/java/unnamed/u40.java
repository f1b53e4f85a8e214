package unnamed;

/** Base of metadata frames; a is the frame id. */
public abstract class u40 {
    public final String a;

    public u40(String id) {
        this.a = id;
    }
}
