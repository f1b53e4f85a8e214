// Stand-in for AndroidX MediaRouter's Cast button, routing to one stand-in Cast device (cannot be had here).
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.gms.cast.CastDevice;

import unnamed.CastManager;
import unnamed.CastSession;

public class MediaRouteButton extends View {

    public CastManager castContext;

    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // This stub starts a session at once, whereas AndroidX's button opens a route chooser
        // dialog.
        if (castContext != null) {
            castContext.sessions.startSession(new CastSession(new CastDevice("TV da sala")));
        }
        return true;
    }
}
