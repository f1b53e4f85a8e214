/*
 * Turns an OkHttp Response into a ParsedResponse that holds its status code and the full body
 * text.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Response;

public final class ResponseParser {
    // Reads the whole body (which closes it); a body that cannot be read throws IOException.
    public static ParsedResponse parse(Response response) throws IOException {
        return new ParsedResponse(response.code(), response.body().string());
    }
}
