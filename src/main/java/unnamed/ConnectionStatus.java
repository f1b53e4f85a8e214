/*
 * Wraps the integer status code of a connection result.
 */
package unnamed;

public final class ConnectionStatus {
    public final int statusCode;

    public ConnectionStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}
