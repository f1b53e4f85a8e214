/*
 * Receives either a parsed response or the IOException that prevented one.
 */
package unnamed;

import java.io.IOException;

public interface ResponseCallback {
    void onResult(ParsedResponse response);

    void onFailure(IOException e);
}
