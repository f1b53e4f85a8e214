/*
 * Pairs a TrackSelectorImpl with a set of SelectionParameters, both fixed at construction.
 */
package unnamed;

public final class FormatPredicate {
    public final TrackSelectorImpl selector;
    public final SelectionParameters parameters;

    public FormatPredicate(TrackSelectorImpl selector, SelectionParameters parameters) {
        this.selector = selector;
        this.parameters = parameters;
    }
}
