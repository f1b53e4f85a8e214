package unnamed;

import android.content.Context;

// Stand-in for media3's ExoPlayer.Builder: its settings.
public final class ExoPlayerBuilder {
    public MediaSourceFactorySupplier mediaSourceFactorySupplier;
    public int seekBackIncrementMs;
    public int seekForwardIncrementMs;
    public boolean buildCalled;

    /**
     * The context and renderers factory are dropped, unlike media3's Builder, which keeps both for
     * build.
     */
    public ExoPlayerBuilder(Context context, DefaultRenderersFactory renderers) {
    }
}
