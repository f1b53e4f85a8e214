package unnamed;

// Stand-in for the engine's supplier of the HTTP request properties.
public final class RequestPropertiesSupplier {
    public static final RequestPropertiesSupplier INSTANCE = new RequestPropertiesSupplier();

    public Object get() {
        return new HttpRequestProperties();
    }
}
