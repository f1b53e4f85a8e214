/*
 * An Element with no state; BASE is a shared instance of it.
 */
package unnamed;

public final class ElementDefaults implements Element {
    public static final ElementDefaults BASE = new ElementDefaults();
}
