/*
 * Produces a ReadableSource each time createSource is called.
 */
package unnamed;

public interface SourceFactory {
    ReadableSource createSource();
}
