package unnamed;

public final class w01 {
    public static int c(int a, Object o, int b) {
        return (a + o.hashCode()) * b;
    }
}
