/*
 * Holds one static int that any code can read or set.
 */
package unnamed;

public final class InitFlags {
    public static int value;
}
