// Stand-in for Google Cast's CastButtonFactory (Google Cast cannot be had here).
package unnamed;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class gf {

    public static void a(Context context, MediaRouteButton button) {
        button.castContext = hf.a(context);
    }
}
