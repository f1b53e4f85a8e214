// Stand-in for Google Cast's CastOptionsExtension (Google Cast cannot be had here).
package unnamed;

public final class CastOptionsExtension {
}
