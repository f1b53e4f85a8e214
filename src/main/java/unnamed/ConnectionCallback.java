/*
 * A callback that receives a ConnectionStatus when a connection fails.
 */
package unnamed;

public interface ConnectionCallback {
    void onConnectionFailed(ConnectionStatus result);
}
