/*
 * Marker interface with no methods, implemented by IntArrayList.
 */
package unnamed;

public interface IntList {
}
