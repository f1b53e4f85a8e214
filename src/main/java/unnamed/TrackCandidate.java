/*
 * Immutable record of one track offered to selection. The track is located by renderer index,
 * group and track index. The record also carries the support levels, parameters and predicate used
 * to judge the track. Nothing is validated or copied on construction.
 */
package unnamed;

public final class TrackCandidate {
    public final int rendererIndex;
    public final TrackGroupData group;
    public final int trackIndex;
    public final SelectionParameters parameters;
    public final int formatSupport;
    public final boolean optionEnabled;
    public final FormatPredicate predicate;
    public final int adaptationSupport;

    public TrackCandidate(int rendererIndex, TrackGroupData group, int trackIndex, SelectionParameters parameters,
            int formatSupport, boolean optionEnabled, FormatPredicate predicate, int adaptationSupport) {
        this.rendererIndex = rendererIndex;
        this.group = group;
        this.trackIndex = trackIndex;
        this.parameters = parameters;
        this.formatSupport = formatSupport;
        this.optionEnabled = optionEnabled;
        this.predicate = predicate;
        this.adaptationSupport = adaptationSupport;
    }
}
