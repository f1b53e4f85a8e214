/*
 * Throws IllegalStateException when a condition is false, with or without a message; a true
 * condition passes silently.
 */
package unnamed;

public final class StateChecks {
    private StateChecks() {
    }

    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
