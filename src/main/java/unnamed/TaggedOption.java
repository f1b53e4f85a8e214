/*
 * Immutable holder for a single byte kind.
 */
package unnamed;

public final class TaggedOption {
    public final byte kind;

    public TaggedOption(byte kind) {
        this.kind = kind;
    }
}
