/*
 * Immutable description of a track's language, label and int role flags, stored as passed.
 */
package unnamed;

public final class TrackFormat {
    public final String language;
    public final String label;
    public final int roleFlags;

    public TrackFormat(String language, String label, int roleFlags) {
        this.language = language;
        this.label = label;
        this.roleFlags = roleFlags;
    }
}
