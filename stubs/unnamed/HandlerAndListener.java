package unnamed;

// Stand-in for media3's handler-and-listener entry: the listener (b) and whether it was released (c).
public final class HandlerAndListener {
    public final Object b;
    public boolean c;

    public HandlerAndListener(Object b) {
        this.b = b;
    }
}
