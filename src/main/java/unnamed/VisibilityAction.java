/*
 * Sets the player box's visibility from the page's request combined with the playing flag.
 */
package unnamed;

import android.view.View;

/**
 * playerOcultar: hides the box, or shows it again while something plays.
 */
public final class VisibilityAction implements Thunk {
    public final JavascriptBridge bridge;
    public final boolean hidden;

    public VisibilityAction(JavascriptBridge bridge, boolean hidden) {
        this.bridge = bridge;
        this.hidden = hidden;
    }

    @Override
    public final Object invoke() {
        ChannelPlayer player = bridge.activity.player;
        // The box is shown only when it is not hidden and something is playing, so a show request
        // while nothing plays still hides it.
        player.rootView.setVisibility(hidden || !player.playing ? View.GONE : View.VISIBLE);
        return null;
    }
}
