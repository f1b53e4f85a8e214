/*
 * Builds a FrozenArrayList for a renderer's track group from a support array.
 */
package unnamed;

public interface TrackInfoFactory {
    FrozenArrayList create(int rendererIndex, TrackGroupData group, int[] support);
}
