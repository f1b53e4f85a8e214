/*
 * Element whose only state is a byte kind fixed at construction.
 */
package unnamed;

public final class TaggedElement implements Element {
    public final byte kind;

    public TaggedElement(byte kind) {
        this.kind = kind;
    }
}
