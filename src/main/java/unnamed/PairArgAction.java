package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.tormerex.app.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Kind 1, playerAbrir: a is the JSON list of channels, b the index to start at.
 */
public final class PairArgAction implements Thunk {
    public final JavascriptBridge bridge;
    public final String a;
    public final String b;
    public final byte kind;

    public PairArgAction(JavascriptBridge bridge, String a, String b, byte kind) {
        this.bridge = bridge;
        this.a = a;
        this.b = b;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = bridge.activity;
        ChannelPlayer player = activity.player;
        List canais = new ArrayList();
        try {
            JSONArray lista = new JSONArray(a);
            for (int i = 0; i < lista.length(); i++) {
                canais.add(Channel.fromJson(lista.getJSONObject(i)));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        if (player.exoPlayer == null) {
            player.createPlayer();
        }
        player.channels = canais;
        player.channelIndex = Integer.parseInt(b);
        player.playing = true;
        player.rootView.setVisibility(View.VISIBLE);
        player.applyLayout();
        player.selectChannel();
        activity.atualizarParametrosPip();
        return null;
    }
}
