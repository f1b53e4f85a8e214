/*
 * Keeps the player and the controller state in fields and shows the controller, hiding it after
 * 5000 ms unless it was shown indefinitely. Each playback state change recomputes that choice
 * while the controller is showing indefinitely.
 */
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.PlayerListener;
import unnamed.PlayerControls;
import unnamed.ExoPlayerImpl;
import unnamed.ControllerVisibilityListener;

// Stand-in for media3's PlayerView: holds the engine and shows or hides its controller (q); draws no video.
public class PlayerView extends FrameLayout {
    public final PlayerControls q = new PlayerControls(this);
    public final Runnable hider = q::hide;
    public ExoPlayerImpl player;
    public boolean useController = true;
    public int resizeMode;
    public int showBuffering;
    public ControllerVisibilityListener listener;
    public boolean indefinitely;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(ExoPlayerImpl player) {
        this.player = player;
        player.m.a(new PlayerListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (q.isShowing() && indefinitely) {
                    h(g());
                }
            }
        });
    }

    public void setUseController(boolean use) {
        useController = use;
        if (!use) {
            q.hide();
        }
    }

    public void setResizeMode(int mode) {
        resizeMode = mode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setShowBuffering(int mode) {
        showBuffering = mode;
    }

    /**
     * This stub never calls the listener, unlike media3, which calls it when the controller's
     * visibility changes.
     */
    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        this.listener = listener;
    }

    public boolean g() {
        return player == null || player.m0.e != 3 || !player.playWhenReady;
    }

    public void h(boolean indefinitely) {
        if (useController) {
            this.indefinitely = indefinitely;
            q.setShowing(true);
            removeCallbacks(hider);
            if (!indefinitely) {
                postDelayed(hider, 5000L);
            }
        }
    }
}
