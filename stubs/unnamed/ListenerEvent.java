package unnamed;

import java.util.concurrent.TimeoutException;

// Stand-in for media3's listener events: kind 0 an error, 1 a playback state, 16 the release timing out.
public final class ListenerEvent {
    public final byte kind;
    public final Object value;

    public ListenerEvent(byte kind) {
        this(kind, null);
    }

    public ListenerEvent(byte kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public void dispatch(PlayerListener listener) {
        switch (kind) {
            case 1:
                listener.onPlaybackStateChanged((Integer) value);
                break;
            case 16:
                // Gives a bare TimeoutException; media3 wraps an ExoTimeoutException in an
                // ExoPlaybackException.
                listener.onPlayerError(new TimeoutException("Player release timed out"));
                break;
            default:
                listener.onPlayerError((Exception) value);
        }
    }
}
