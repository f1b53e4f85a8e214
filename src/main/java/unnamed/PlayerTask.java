/*
 * Delayed player work that is posted to run later, with kind choosing which job runs.
 */
package unnamed;

import android.view.View;

/**
 * Kind 0 hides the full-screen controls; kind 1 runs after the typed digits stop: it hides the label
 * and goes to the channel with that number ("Canal 1" is the first).
 */
public final class PlayerTask implements Runnable {
    public final ChannelPlayer player;
    public final byte kind;

    public PlayerTask(ChannelPlayer player, byte kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                player.updateControlsVisibility(false);
                return;
            default:
                player.channelLabel.setVisibility(View.GONE);
                int numero = Integer.parseInt(player.channelInput);
                // The typed digits are cleared before switching, so the next entry starts fresh.
                player.channelInput = "";
                // Numbers outside 1 to the channel count are dropped without switching.
                if (numero >= 1 && numero <= player.channels.size()) {
                    // switchChannel takes an offset, so the target index is turned into a delta:
                    // typing 5 while at index 2 gives 5 - 1 - 2 = 2.
                    player.switchChannel(numero - 1 - player.channelIndex);
                }
        }
    }
}
