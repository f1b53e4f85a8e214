/*
 * Immutable entry that holds one Provider callback with a boolean handleSelected method.
 */
package unnamed;

public final class ProviderEntry {
    public final Provider provider;

    public ProviderEntry(Provider provider) {
        this.provider = provider;
    }

    public interface Provider {
        boolean handleSelected();
    }
}
