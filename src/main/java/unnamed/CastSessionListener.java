package unnamed;

import android.view.View;

public final class CastSessionListener implements SessionManagerListener {

    public final ChannelPlayer player;

    public CastSessionListener(ChannelPlayer player, byte kind) {
        this.player = player;
    }

    @Override
    public void onSessionStarted(cz0 session) {
        player.onCastConnected((lf) session);
    }

    @Override
    public void onSessionResumed(cz0 session) {
        player.onCastConnected((lf) session);
    }

    @Override
    public void onSessionEnded(cz0 session) {
        player.castingLabel.setVisibility(View.GONE);
        if (player.playing) {
            if (player.exoPlayer == null) {
                player.createPlayer();
            }
            player.loadLocalMedia();
        }
        player.activity.atualizarParametrosPip();
    }
}
