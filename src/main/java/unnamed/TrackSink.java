/*
 * Receives a track's format, its sample bytes pulled from an input, and timing metadata for each
 * sample.
 */
package unnamed;

public interface TrackSink {
    void format(FormatBuilder format);

    /** Takes up to length bytes from input; returns how many, or -1 at the end of the input. */
    int sampleData(ExtractorSource input, int length, boolean allowEndOfInput);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
