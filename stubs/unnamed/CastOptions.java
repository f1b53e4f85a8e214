// Stand-in for Google Cast's CastOptions (Google Cast cannot be had here).
package unnamed;

import java.util.List;

public final class CastOptions {

    public static final CastMediaOptions DEFAULT_MEDIA_OPTIONS = new CastMediaOptions();
    public static final CastOptionsExtra DEFAULT_EXTRA = new CastOptionsExtra();
    public static final CastOptionsExtension DEFAULT_EXTENSION = new CastOptionsExtension();

    public final String receiverId;

    /**
     * Only the receiver id is kept and every other setting is dropped, unlike Google Cast's
     * CastOptions, which keeps them all.
     */
    public CastOptions(String receiverId, List<String> namespaces, boolean stopReceiverOnEnd,
            CastLaunchOptions launchOptions, boolean resumeSavedSession, CastMediaOptions mediaOptions,
            boolean enableReconnection, double volumeDelta, boolean b1, boolean b2, boolean b3,
            List<String> otherNamespaces, boolean b4, boolean b5, CastOptionsExtra extra,
            CastOptionsExtension extension, boolean b6, boolean b7) {
        this.receiverId = receiverId;
    }
}
