package unnamed;

// Stand-in for media3's default HTTP request properties (none are set here).
public final class HttpRequestProperties {
}
