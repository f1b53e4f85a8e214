/*
 * Reacts to Cast session changes for a ChannelPlayer. A started or resumed session hands playback
 * to the cast session. When a session ends, the casting label is hidden and, if the player was
 * playing, local playback resumes, creating the engine first if there is none. The
 * picture-in-picture parameters are refreshed in every end case.
 */
package unnamed;

import android.view.View;

public final class CastSessionListener implements SessionManagerListener {

    public final ChannelPlayer player;

    public CastSessionListener(ChannelPlayer player, byte kind) {
        this.player = player;
    }

    @Override
    public void onSessionStarted(Session session) {
        player.onCastConnected((CastSession) session);
    }

    @Override
    public void onSessionResumed(Session session) {
        player.onCastConnected((CastSession) session);
    }

    @Override
    public void onSessionEnded(Session session) {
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
