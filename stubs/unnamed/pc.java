package unnamed;

// Stand-in for media3's handler-and-listener entry: the listener (b) and whether it was released (c).
public final class pc {
    public final Object b;
    public boolean c;

    public pc(Object b) {
        this.b = b;
    }
}
