/*
 * Stateless class with one shared INSTANCE.
 */
package unnamed;

public final class Scheduler {
    public static final Scheduler INSTANCE = new Scheduler();
}
