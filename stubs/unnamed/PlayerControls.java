package unnamed;

import androidx.media3.ui.PlayerView;

// Stand-in for media3's PlayerControlView: whether the controls show; tells the PlayerView's visibility listener.
public final class PlayerControls {
    public final PlayerView a;
    public boolean b;

    public PlayerControls(PlayerView a) {
        this.a = a;
    }

    public boolean isShowing() {
        return b;
    }

    public void e(boolean show) {
        if (b != show) {
            b = show;
            if (a.listener != null) {
                a.listener.a(show ? 0 : 8);
            }
        }
    }

    public void f() {
        e(false);
    }
}
