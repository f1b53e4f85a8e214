package unnamed;

// Stand-in for media3's HTTP data source factory and device id helper (g context ref, h listener).
public final class HttpDataSourceFactory {
    public Object g;
    public Object h;
    public String userAgent;

    public HttpDataSourceFactory(HttpRequestProperties requestProperties) {
    }
}
