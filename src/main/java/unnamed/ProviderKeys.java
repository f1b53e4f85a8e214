/*
 * Holds one unique Object whose identity alone serves as a key.
 */
package unnamed;

public final class ProviderKeys {
    public static final Object VIEW_MODEL_KEY = new Object();
}
