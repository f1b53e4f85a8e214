/*
 * The input that a container extractor pulls bytes from.
 */
package unnamed;

public interface ExtractorSource {
    /** Reads up to length bytes; returns how many, or -1 at the end of the input. */
    int read(byte[] buffer, int offset, int length);
}
