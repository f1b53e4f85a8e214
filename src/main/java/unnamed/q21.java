package unnamed;

public final class q21 {
    private q21() {
    }

    public static boolean J0(String s, String prefix) {
        return s.startsWith(prefix);
    }
}
