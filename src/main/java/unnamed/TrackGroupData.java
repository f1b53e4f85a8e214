/*
 * Immutable group size, the number of tracks the group holds.
 */
package unnamed;

public final class TrackGroupData {
    public final int length;

    public TrackGroupData(int length) {
        this.length = length;
    }
}
