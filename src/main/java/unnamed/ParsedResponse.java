/*
 * Immutable HTTP status code and body text, as built by ResponseParser.
 */
package unnamed;

public final class ParsedResponse {
    public final int code;
    public final String body;

    public ParsedResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }
}
