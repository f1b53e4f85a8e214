/*
 * Hands every WebView resource request to the AssetLoader and returns whatever response it gives;
 * when that is null the WebView fetches the resource itself. Each time a page finishes loading, it
 * also tells MainActivity to apply the current insets again.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.tormerex.app.MainActivity;

public final class WebViewClientImpl extends WebViewClient {
    public final AssetLoader loader;
    public final MainActivity activity;

    public WebViewClientImpl(AssetLoader loader, MainActivity activity) {
        this.loader = loader;
        this.activity = activity;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Only the request URL reaches the loader, so the method and headers play no part in the
        // decision.
        return loader.shouldInterceptRequest(request.getUrl());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Scripts evaluated before the page loaded are lost, so the insets are applied again.
        activity.atualizarInsets();
    }
}
