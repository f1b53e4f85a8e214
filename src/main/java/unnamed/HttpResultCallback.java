/*
 * An OkHttp callback that sends a request's outcome to the bridge under requestId. A response
 * delivers the status, the body text and the milliseconds elapsed since startedAt; a failure
 * delivers status 0 and the error text. bridge, requestId and startedAt are read when the result
 * arrives, so they must be set before then; the constructor's kind argument is ignored.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public final class HttpResultCallback implements Callback {
    public JavascriptBridge bridge;
    public String requestId;
    public long startedAt;

    public HttpResultCallback(int kind) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Try-with-resources closes the response and its body; a failure while reading the body is
        // reported through onFailure as status 0.
        try (response) {
            String corpo = response.body().string();
            long tempoMs = System.currentTimeMillis() - startedAt;
            bridge.deliverResult(requestId, new JSONObject(Map.of("status", response.code(), "corpo", corpo, "tempoMs", tempoMs)));
        } catch (IOException e) {
            onFailure(call, e);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        String message = e.getMessage();
        // Falls back to toString when the exception has no message, because Map.of rejects null
        // values.
        bridge.deliverResult(requestId, new JSONObject(Map.of("status", 0, "erro", message == null ? e.toString() : message)));
    }
}
