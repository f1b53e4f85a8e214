// Stand-in for Google Cast's CastLaunchOptions (Google Cast cannot be had here).
package unnamed;

public final class CastLaunchOptions {
}
