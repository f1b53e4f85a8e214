package unnamed;

import java.util.function.IntConsumer;

// Stand-in for media3's device id change listener (the stand-in engine registers none).
public final class DeviceIdChangeListener implements IntConsumer {
    @Override
    public void accept(int deviceId) {
    }
}
