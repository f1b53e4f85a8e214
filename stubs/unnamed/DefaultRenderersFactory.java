package unnamed;

import android.content.Context;

// Stand-in for media3's DefaultRenderersFactory: its settings.
public final class DefaultRenderersFactory {
    public boolean f;
    public Context context;
    public CodecSelector codecSelector;
}
