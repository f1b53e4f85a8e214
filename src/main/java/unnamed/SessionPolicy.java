/*
 * Stateless class that exposes one shared DEFAULT instance.
 */
package unnamed;

public final class SessionPolicy {
    public static final SessionPolicy DEFAULT = new SessionPolicy();
}
