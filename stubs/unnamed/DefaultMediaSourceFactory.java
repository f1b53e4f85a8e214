package unnamed;

// Stand-in for media3's DefaultMediaSourceFactory: its HTTP data source factory (a).
public final class DefaultMediaSourceFactory {
    public final HttpDataSourceFactory a;

    /**
     * The extractors factory is ignored, while media3 uses it to build progressive sources.
     */
    public DefaultMediaSourceFactory(HttpDataSourceFactory a, DefaultExtractorsFactory extractors) {
        this.a = a;
    }
}
