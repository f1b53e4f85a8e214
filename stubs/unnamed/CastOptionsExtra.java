// Stand-in for Google Cast's CastOptionsExtra (Google Cast cannot be had here).
package unnamed;

public final class CastOptionsExtra {
}
