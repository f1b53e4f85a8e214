package unnamed;

import androidx.media3.ui.PlayerView;

// Stand-in for media3's PlayerControlView: whether the controls show; tells the PlayerView's visibility listener.
public final class PlayerControls {
    public final PlayerView playerView;
    public boolean showing;

    public PlayerControls(PlayerView playerView) {
        this.playerView = playerView;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * This flips the flag and tells the listener at once, with no animation or hide timeout,
     * unlike media3's control view.
     */
    public void setShowing(boolean show) {
        if (showing != show) {
            showing = show;
            if (playerView.listener != null) {
                playerView.listener.a(show ? 0 : 8);
            }
        }
    }

    public void hide() {
        setShowing(false);
    }
}
