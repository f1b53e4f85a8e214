/*
 * A CompactMap subtype that adds nothing, so it is an insertion-ordered hash map.
 */
package unnamed;

public final class CompactArrayMap extends CompactMap {
}
