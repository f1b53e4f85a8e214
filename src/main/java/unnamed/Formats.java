/*
 * Hands a FormatBuilder to a TrackSink's format method.
 */
package unnamed;

public final class Formats {
    private Formats() {
    }

    public static void publish(FormatBuilder format, TrackSink track) {
        track.format(format);
    }
}
