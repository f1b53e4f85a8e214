// Stand-in for Google Cast's CastButtonFactory (Google Cast cannot be had here).
package unnamed;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

public final class CastButtonFactory {

    /**
     * This only stores the shared context on the button, unlike Google Cast, which also sets the
     * button's route selector.
     */
    public static void setUpMediaRouteButton(Context context, MediaRouteButton button) {
        button.castContext = CastManager.getSharedInstance(context);
    }
}
