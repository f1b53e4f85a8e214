/*
 * A container extractor's contract: sniff the input, bind an output, read repeatedly, seek, and
 * release.
 */
package unnamed;

public interface ContainerExtractor {
    boolean sniff(ExtractorSource input);

    void init(OutputSink output);

    int read(ExtractorSource input, SeekPosition holder);

    void seek(long position, long timeUs);

    void release();
}
