/*
 * Wraps a ContentCompat that supplies the content's clip, source and flags.
 */
package unnamed;

public final class ContentPayload {
    public final ContentCompat compat;

    public ContentPayload(ContentCompat compat) {
        this.compat = compat;
    }
}
