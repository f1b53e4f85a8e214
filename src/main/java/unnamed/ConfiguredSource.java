/*
 * A ReadableSource that holds the SourceSettings it was constructed with.
 */
package unnamed;

public final class ConfiguredSource implements ReadableSource {
    public final SourceSettings settings;

    public ConfiguredSource(SourceSettings settings) {
        this.settings = settings;
    }
}
