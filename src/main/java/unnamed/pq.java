package unnamed;

public final class pq {
    public static void j(String message) {
        throw new NullPointerException(message);
    }
}
