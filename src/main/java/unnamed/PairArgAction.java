/*
 * Opens the live player on a list of channels sent by the page as JSON, starting at a given index.
 * Every channel is parsed first, so bad JSON throws before any player state changes. The player is
 * created if it does not exist yet. Then the list, index and playing flag are set, the view is
 * shown, the layout is applied and the chosen channel is started.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.tormerex.app.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Kind 1, playerAbrir: the JSON list of channels and the index to start at.
 */
public final class PairArgAction implements Thunk {
    public final JavascriptBridge bridge;
    public final String channelsJson;
    public final String startIndex;
    public final byte kind;

    public PairArgAction(JavascriptBridge bridge, String channelsJson, String startIndex, byte kind) {
        this.bridge = bridge;
        this.channelsJson = channelsJson;
        this.startIndex = startIndex;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = bridge.activity;
        ChannelPlayer player = activity.player;
        List canais = new ArrayList();
        try {
            JSONArray lista = new JSONArray(channelsJson);
            for (int i = 0; i < lista.length(); i++) {
                canais.add(Channel.fromJson(lista.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // Malformed JSON surfaces as an unchecked IllegalArgumentException, because invoke
            // cannot declare checked exceptions.
            throw new IllegalArgumentException(e);
        }
        if (player.exoPlayer == null) {
            player.createPlayer();
        }
        // The whole list is replaced rather than merged, and the parsed channels keep the page's
        // order.
        player.channels = canais;
        player.channelIndex = Integer.parseInt(startIndex);
        player.playing = true;
        player.rootView.setVisibility(View.VISIBLE);
        player.applyLayout();
        player.selectChannel();
        activity.atualizarParametrosPip();
        return null;
    }
}
