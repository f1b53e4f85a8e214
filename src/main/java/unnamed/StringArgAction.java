/*
 * Carries out a page player command that takes one string argument, chosen by kind. Kind 0 parses
 * a VOD title and opens it full screen with the player's own controls. Kind 1 parses an int resize
 * mode and reapplies the layout. Any other kind hands the string to setMarginsFromJson.
 */
package unnamed;

import android.view.View;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Kind 0 playerAbrirVod, 1 playerProporcao, 2 playerPosicionar; value is the page's argument.
 */
public final class StringArgAction implements Thunk {
    public final JavascriptBridge bridge;
    public final String value;
    public final byte kind;

    public StringArgAction(JavascriptBridge bridge, String value, byte kind) {
        this.bridge = bridge;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ChannelPlayer player = bridge.activity.player;
        try {
            switch (kind) {
                case 0:
                    openVod(player, new JSONObject(value));
                    break;
                case 1:
                    player.fullResizeMode = Integer.parseInt(value);
                    player.applyLayout();
                    break;
                default:
                    player.setMarginsFromJson(value);
            }
        } catch (JSONException e) {
            // JSON errors become IllegalArgumentException, because invoke cannot declare checked
            // exceptions.
            throw new IllegalArgumentException(e);
        }
        return null;
    }

    private void openVod(ChannelPlayer player, JSONObject titulo) throws JSONException {
        Channel canal = Channel.fromJson(titulo);
        if (player.exoPlayer == null) {
            player.createPlayer();
        }
        player.casting = true;
        // posicao is in seconds, so 12.5 becomes 12500 ms, and a missing key gives 0.
        player.savedPositionMs = (long) (titulo.optDouble("posicao", 0) * 1000);
        player.playerView.setUseController(true);
        player.playerView.setFocusable(true);
        // The top bar now follows the controller's visibility.
        player.playerView.setControllerVisibilityListener(visibility -> player.topBar.setVisibility(visibility));
        // A one-item list at index 0 makes the title the only channel.
        player.channels = Collections.singletonList(canal);
        player.channelIndex = 0;
        player.playing = true;
        player.rootView.setVisibility(View.VISIBLE);
        player.setFullscreen(true, true);
        player.selectChannel();
        // Removing the callback before posting leaves exactly one pending hide and restarts the
        // AUTO_HIDE_MS countdown.
        player.handler.removeCallbacks(player.hideControlsRunnable);
        player.handler.postDelayed(player.hideControlsRunnable, player.AUTO_HIDE_MS);
        bridge.activity.atualizarParametrosPip();
    }
}
