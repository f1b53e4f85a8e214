package unnamed;

import android.content.Context;

// Stand-in for media3's ExoPlayer.Builder: the media source supplier (c), seek steps (i, j), built (n).
public final class ExoPlayerBuilder {
    public MediaSourceFactorySupplier c;
    public int i;
    public int j;
    public boolean n;

    public ExoPlayerBuilder(Context context, DefaultRenderersFactory renderers) {
    }
}
