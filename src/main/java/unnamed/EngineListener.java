/*
 * Changes the shared ChannelPlayer's state: errors advance itemIndex within
 * channels.get(channelIndex), and state changes call reportProgress(true) only while casting.
 */
package unnamed;

import android.view.View;

/**
 * The engine's listener: a failed address moves on to the channel's next one; after the last one
 * the label says so. The end of a VOD title is reported to the page.
 */
public final class EngineListener implements PlayerListener {
    public final ChannelPlayer player;

    public EngineListener(ChannelPlayer player) {
        this.player = player;
    }

    @Override
    public final void onPlayerError(Exception error) {
        Channel canal = (Channel) player.channels.get(player.channelIndex);
        // itemIndex counts through the current channel's urls. With three addresses, failures at 0
        // and 1 load indices 1 and 2; a third failure makes it 3 and shows the unavailable label.
        player.itemIndex++;
        if (player.itemIndex < canal.urls.size()) {
            player.loadLocalMedia();
        } else {
            player.channelLabel.setText("Canal indisponível");
            player.channelLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        // Every other state, and any state while not casting, is ignored.
        if (state == 4 && player.casting) {
            player.reportProgress(true);
        }
    }
}
