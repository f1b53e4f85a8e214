/*
 * Normalizes MIME strings, so " Text/HTML " becomes "text/html" and null stays null. Locale.ROOT
 * keeps the result the same in every device locale.
 */
package unnamed;

import java.util.Locale;

public final class MimeNames {
    private MimeNames() {
    }

    /** MIME types compare case-insensitively, so the normal form is trimmed lower case. */
    public static String normalize(String mimeType) {
        return mimeType == null ? null : mimeType.trim().toLowerCase(Locale.ROOT);
    }
}
