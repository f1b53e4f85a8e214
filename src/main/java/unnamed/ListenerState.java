/*
 * Mutable holder for one IntListener, which may be null or replaced.
 */
package unnamed;

public final class ListenerState {
    public IntListener listener;
}
