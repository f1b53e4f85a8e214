// Stand-in for Google Cast's SessionProvider (Google Cast cannot be had here).
package unnamed;

/**
 * Empty in this stub, while the Cast class takes a context and category and creates sessions.
 */
public abstract class SessionProvider {
}
