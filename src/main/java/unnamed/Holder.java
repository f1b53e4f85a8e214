/*
 * Pairs an object with a kind byte, both fixed at construction.
 */
package unnamed;

public final class Holder {
    public final Object value;
    public final byte kind;

    public Holder(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }
}
