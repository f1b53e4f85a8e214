package unnamed;

// Stand-in for media3's wake lock, wifi lock and noisy-audio managers: one on/off switch each.
public final class EngineSwitch {
    /**
     * This is only a flag and no wake or wifi lock is ever taken, unlike media3's managers.
     */
    public boolean on;

    public void a(boolean enabled) {
        on = enabled;
    }

    public void b(boolean enabled) {
        on = enabled;
    }

    public void i() {
        on = false;
    }
}
