package unnamed;

import java.time.Duration;

/**
 * Pairs a Scheduler with the given durations; the varargs array is kept as passed, not copied.
 */
public final class TimedPool {
    public final Scheduler scheduler;
    public final Duration[] durations;

    public TimedPool(Scheduler scheduler, Duration... durations) {
        this.scheduler = scheduler;
        this.durations = durations;
    }
}
