package unnamed;

import android.content.Context;

// Stand-in for the codec selector part of media3's renderers factory (nothing is decoded here).
public final class CodecSelector {
    public CodecSelector(Context context, boolean fallback) {
    }
}
