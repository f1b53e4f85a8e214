package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Stand-in for media3's ConditionVariable: c() opens it, b(ms) waits for it.
public final class ConditionVariable {
    /**
     * A latch opens once and cannot be shut again, unlike media3's ConditionVariable, which can be
     * closed and reopened.
     */
    public final CountDownLatch latch = new CountDownLatch(1);

    public ConditionVariable(int unused) {
    }

    public void c() {
        latch.countDown();
    }

    public boolean b(long timeoutMs) {
        try {
            return latch.await(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
