/*
 * Closes the activity when a script result equals the quoted string 0. Any other result, including
 * null, leaves the activity open.
 */
package unnamed;

import android.webkit.ValueCallback;

import net.tormerex.app.MainActivity;

public final class JsResultCallback implements ValueCallback<String> {
    public final MainActivity activity;

    public JsResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveValue(String value) {
        // The page's answer arrives JSON-encoded: "0" means the page did not handle back.
        if ("\"0\"".equals(value)) activity.finish();
    }
}
