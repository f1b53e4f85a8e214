package unnamed;

public final class i21 {
    private i21() {
    }

    /**
     * Last index of ch at or before from; bit 2 of defaults means from the end of s.
     */
    public static int U0(String s, char ch, int from, int defaults) {
        return s.lastIndexOf(ch, (defaults & 2) != 0 ? s.length() - 1 : from);
    }
}
