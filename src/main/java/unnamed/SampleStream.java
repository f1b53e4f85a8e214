/*
 * Reads, skips and reports readiness of samples. Priority defaults to zero.
 */
package unnamed;

public interface SampleStream {

    boolean isReady();

    void maybeThrowError();

    int read(FormatCarrier formatHolder,
            InputBuffer buffer, int readFlags);

    int skipData(long positionUs);

    default int getPriority() {
        return 0;
    }
}
