/*
 * Throws IllegalArgumentException, without a message, when a required condition is false.
 */
package unnamed;

public final class Conditions {
    private Conditions() {
    }

    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
