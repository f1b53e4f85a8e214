/*
 * Empty final class, passed to OutputSink as a seek map.
 */
package unnamed;

public final class UnseekableMap {
}
