package unnamed;

// Stand-in for the engine builder's supplier; kind 1 hands back the media source factory it was given.
public final class MediaSourceFactorySupplier {
    public final Object a;

    public MediaSourceFactorySupplier(Object a, byte kind) {
        this.a = a;
    }

    public Object get() {
        return a;
    }
}
