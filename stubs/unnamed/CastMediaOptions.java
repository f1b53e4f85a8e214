// Stand-in for Google Cast's CastMediaOptions (Google Cast cannot be had here).
package unnamed;

public final class CastMediaOptions {
}
