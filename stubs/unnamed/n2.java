package unnamed;

// Stand-in for the engine's posted task; kind 10 releases the analytics collector.
public final class n2 implements Runnable {
    public final vl a;

    public n2(vl a, byte kind) {
        this.a = a;
    }

    @Override
    public void run() {
        a.released = true;
    }
}
