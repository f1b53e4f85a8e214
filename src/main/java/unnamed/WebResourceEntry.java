/*
 * Immutable holder pairing a prefix string with an AssetPathHandler, both fixed at construction.
 */
package unnamed;

public final class WebResourceEntry {
    public final String prefix;
    public final AssetPathHandler handler;

    public WebResourceEntry(String prefix, AssetPathHandler handler) {
        this.prefix = prefix;
        this.handler = handler;
    }
}
