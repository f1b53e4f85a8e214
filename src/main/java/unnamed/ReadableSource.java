/*
 * Marker interface with no methods, returned by SourceFactory.
 */
package unnamed;

public interface ReadableSource {
}
