/*
 * An ExtrasHolder that adds nothing; INSTANCE is the shared instance.
 */
package unnamed;

public final class EmptyExtras extends ExtrasHolder {
    public static final EmptyExtras INSTANCE = new EmptyExtras();
}
