/*
 * Empty final class, referenced by TrackCandidate as its selection parameters.
 */
package unnamed;

public final class SelectionParameters {
}
