/*
 * A Runnable for the UI thread that acts on a string for the bridge. Kind 0 hands the string to
 * the page's Nativo._resposta when window.Nativo exists, kind 1 opens it as a URI with
 * ACTION_VIEW, and any other kind does nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

public final class BridgeUiTask implements Runnable {
    public final JavascriptBridge bridge;
    public final String value;
    public final byte kind;

    public BridgeUiTask(JavascriptBridge bridge, String value, byte kind) {
        this.bridge = bridge;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // quote escapes the value into a JavaScript string literal, so quotes or newlines
                // in it cannot end the call early.
                bridge.webView.evaluateJavascript("window.Nativo&&Nativo._resposta(" + JSONObject.quote(value) + ")", null);
                break;
            case 1:
                bridge.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
                break;
        }
    }
}
