/*
 * Turns a count of seconds into a java.time Duration.
 */
package unnamed;

import java.time.Duration;

public final class Durations {
    public static Duration of(long seconds) {
        return Duration.ofSeconds(seconds);
    }
}
