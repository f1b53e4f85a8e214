package unnamed;

import android.content.Context;

// Stand-in for media3's ExoPlayer.Builder: the media source supplier (c), seek steps (i, j), built (n).
public final class bu {
    public kn c;
    public int i;
    public int j;
    public boolean n;

    public bu(Context context, i8 renderers) {
    }
}
