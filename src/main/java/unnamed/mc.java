package unnamed;

public final class mc {
    private mc() {
    }

    public static void t(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void s(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
