package unnamed;

// Stand-in for media3's DefaultExtractorsFactory (nothing is extracted here).
public final class DefaultExtractorsFactory {
}
