package unnamed;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.util.List;

public final class AssetLoader {
    public static final String DOMAIN = "appassets.androidplatform.net";

    public final List<WebResourceEntry> entries;

    public AssetLoader(List<WebResourceEntry> entries) {
        this.entries = entries;
    }

    /**
     * Entries are tried in list order and the first matching prefix wins: prefix "/assets/" with
     * path "/assets/index.html" hands "index.html" to its handler.
     */
    public WebResourceResponse shouldInterceptRequest(Uri url) {
        String path = url.getPath();
        if (!"https".equals(url.getScheme()) || !DOMAIN.equals(url.getAuthority()) || path == null) return null;
        for (WebResourceEntry e : entries) {
            if (path.startsWith(e.prefix)) return e.handler.handle(path.substring(e.prefix.length()));
        }
        return null;
    }
}
