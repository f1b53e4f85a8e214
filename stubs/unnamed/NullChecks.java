// Stand-in for Play services' null-check helper (Play services cannot be had here).
package unnamed;

public final class NullChecks {

    public static void fail(String message) {
        throw new NullPointerException(message);
    }
}
