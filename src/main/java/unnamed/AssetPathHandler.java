/*
 * Serves a relative path from the app's assets, using the MIME type that
 * ContentWrapper.guessMimeType derives from the path.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebResourceResponse;

import java.io.IOException;

public final class AssetPathHandler {
    public final Context context;

    public AssetPathHandler(Context context) {
        this.context = context;
    }

    public WebResourceResponse handle(String path) {
        try {
            return new WebResourceResponse(ContentWrapper.guessMimeType(path), null, context.getAssets().open(path));
        } catch (IOException e) {
            // A missing or unreadable asset yields a response with no type, encoding or data,
            // instead of an exception.
            return new WebResourceResponse(null, null, null);
        }
    }
}
