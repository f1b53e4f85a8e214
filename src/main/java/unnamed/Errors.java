/*
 * Helpers that always throw IllegalArgumentException or IllegalStateException, without a message.
 */
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void invalidArgument() {
        throw new IllegalArgumentException();
    }

    public static void invalidState() {
        throw new IllegalStateException();
    }
}
