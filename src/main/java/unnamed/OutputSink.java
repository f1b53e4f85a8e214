/*
 * Receives extractor output: it creates track sinks, marks the tracks as finished and takes a seek
 * map.
 */
package unnamed;

public interface OutputSink {
    TrackSink createTrack(int id, int type);

    void finishTracks();

    void setSeekMap(UnseekableMap seekMap);
}
