/*
 * Self-rescheduling task: each run reports progress, then posts itself again.
 */
package unnamed;

/**
 * Kind 9: reports the VOD progress to the page, then again every AUTO_HIDE_MS.
 */
public final class ProgressReporter implements Runnable {
    public final ChannelPlayer player;
    public final byte kind;

    public ProgressReporter(ChannelPlayer player, byte kind) {
        this.player = player;
        this.kind = kind;
    }

    @Override
    public final void run() {
        player.reportProgress(false);
        // Reposting this same instance keeps a single loop running, and removing it from the
        // handler stops the loop.
        player.handler.postDelayed(this, player.AUTO_HIDE_MS);
    }
}
