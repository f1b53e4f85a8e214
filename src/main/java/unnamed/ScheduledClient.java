/*
 * Immutable holder that pairs a client with its Scheduler.
 */
package unnamed;

public final class ScheduledClient {
    public final Scheduler scheduler;

    public ScheduledClient(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
