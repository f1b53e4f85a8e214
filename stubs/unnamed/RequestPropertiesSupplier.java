package unnamed;

// Stand-in for the engine's supplier of the HTTP request properties.
public final class RequestPropertiesSupplier {
    public static final RequestPropertiesSupplier c = new RequestPropertiesSupplier();

    public Object a() {
        return new HttpRequestProperties();
    }
}
