package unnamed;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

public final class BridgeUiTask implements Runnable {
    public final JavascriptBridge bridge;
    public final String s;
    public final byte kind;

    public BridgeUiTask(JavascriptBridge bridge, String s, byte kind) {
        this.bridge = bridge;
        this.s = s;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                bridge.webView.evaluateJavascript("window.Nativo&&Nativo._resposta(" + JSONObject.quote(s) + ")", null);
                break;
            case 1:
                bridge.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                break;
        }
    }
}
