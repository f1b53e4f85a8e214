/*
 * A mutable holder for a container MIME type and a sample MIME type.
 */
package unnamed;

public final class FormatBuilder {
    public String containerMimeType;
    public String sampleMimeType;
}
