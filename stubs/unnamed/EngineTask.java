package unnamed;

// Stand-in for the engine's posted task; kind 10 releases the analytics collector.
public final class EngineTask implements Runnable {
    public final AnalyticsCollector a;

    public EngineTask(AnalyticsCollector a, byte kind) {
        this.a = a;
    }

    @Override
    public void run() {
        a.released = true;
    }
}
