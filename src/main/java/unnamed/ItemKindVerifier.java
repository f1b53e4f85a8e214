/*
 * Stateless class that exposes a single shared instance through INSTANCE.
 */
package unnamed;

public final class ItemKindVerifier {
    public static final ItemKindVerifier INSTANCE = new ItemKindVerifier();
}
