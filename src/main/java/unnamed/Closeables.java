/*
 * Closes a resource while another exception is already in flight, attaching any close failure to
 * it as suppressed so the first error is the one kept.
 */
package unnamed;

import java.io.Closeable;

public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable c, Throwable cause) {
        try {
            c.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }
}
