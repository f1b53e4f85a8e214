/*
 * Builds a frozen list for one renderer and one track group, with one TrackCandidate per track.
 * The four fields are fixed at construction and shared by every create call. Each call makes one
 * FormatPredicate from the selector and parameters, and every candidate it builds gets that same
 * predicate.
 */
package unnamed;

public final class ChunkSourceFactory implements TrackInfoFactory {
    public final TrackSelectorImpl selector;
    public final SelectionParameters parameters;
    public final boolean optionEnabled;
    public final int[] adaptationSupports;

    public ChunkSourceFactory(TrackSelectorImpl selector, SelectionParameters parameters, boolean optionEnabled, int[] adaptationSupports) {
        this.selector = selector;
        this.parameters = parameters;
        this.optionEnabled = optionEnabled;
        this.adaptationSupports = adaptationSupports;
    }

    @Override
    public final FrozenArrayList create(int rendererIndex, TrackGroupData group, int[] support) {
        TrackSelectorImpl selector = this.selector;
        selector.getClass();
        FormatPredicate predicate = new FormatPredicate(selector, this.parameters);
        int adaptationSupport = this.adaptationSupports[rendererIndex];
        FrozenListBuilder builder = FrozenList.builder();
        // support needs at least group.length entries, and rendererIndex must be within
        // adaptationSupports. A group of length 0 gives an empty list.
        for (int trackIndex = 0; trackIndex < group.length; trackIndex++) {
            builder.add(new TrackCandidate(rendererIndex, group, trackIndex, this.parameters, support[trackIndex], this.optionEnabled, predicate, adaptationSupport));
        }
        return builder.build();
    }
}
