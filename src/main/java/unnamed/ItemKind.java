/*
 * Immutable holder for one int number, fixed at construction.
 */
package unnamed;

public final class ItemKind {
    public final int number;

    public ItemKind(int number) {
        this.number = number;
    }
}
