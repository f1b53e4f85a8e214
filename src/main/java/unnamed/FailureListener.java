/*
 * Notified with a ConnectionStatus when an operation fails.
 */
package unnamed;

public interface FailureListener {
    void onFailed(ConnectionStatus result);
}
