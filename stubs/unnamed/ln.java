package unnamed;

// Stand-in for media3's DefaultMediaSourceFactory: its HTTP data source factory (a).
public final class ln {
    public final og0 a;

    public ln(og0 a, lm extractors) {
        this.a = a;
    }
}
