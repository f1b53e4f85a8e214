package unnamed;

import android.content.Context;

// Stand-in for media3's DefaultRenderersFactory: its settings.
public final class i8 {
    public boolean f;
    public Context g;
    public od h;
}
