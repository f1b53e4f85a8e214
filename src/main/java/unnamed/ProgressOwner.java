/*
 * Owns one Session whose state object stays unset until assigned.
 */
package unnamed;

public final class ProgressOwner {
    public final Session session = new Session();

    public static final class Session {
        public Object state;
    }
}
