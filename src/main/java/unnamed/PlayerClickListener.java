/*
 * One click handler shared by the player's buttons, with kind choosing what a click does.
 */
package unnamed;

import android.view.View;

/**
 * Clicks: 0 the box (in full screen shows or hides the controls, else enters full screen),
 * 1 anterior, 2 proximo, 3 sairTelaCheia.
 */
public final class PlayerClickListener implements View.OnClickListener {
    public final ChannelPlayer player;
    public final byte kind;

    public PlayerClickListener(ChannelPlayer player, byte kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                if (player.fullscreen) {
                    // This toggles the controls: if the top bar is visible they are hidden,
                    // otherwise they are shown.
                    player.updateControlsVisibility(player.topBar.getVisibility() != View.VISIBLE);
                } else {
                    player.setFullscreen(true, true);
                }
                return;
            case 1:
                // Channel switches are relative offsets, -1 for the previous channel and 1 for the
                // next.
                player.switchChannel(-1);
                return;
            case 2:
                player.switchChannel(1);
                return;
            // Any kind from 3 upward leaves full screen.
            default:
                player.setFullscreen(false, true);
        }
    }
}
