/*
 * Encodes a string as UTF-8 bytes in a new ImmutableBytes.
 */
package unnamed;

public final class Utf8Encoding {
    private Utf8Encoding() {
    }

    public static ImmutableBytes encode(String s) {
        return new ImmutableBytes(s.getBytes(TextCharsets.UTF_8));
    }
}
