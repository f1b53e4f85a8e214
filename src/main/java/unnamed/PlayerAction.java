/*
 * Page bridge action that runs one of two player commands, chosen by kind.
 */
package unnamed;

/**
 * Kind 0 playerParar (stops playback), 1 playerTelaCheia (enters full screen).
 */
public final class PlayerAction implements Thunk {
    public final JavascriptBridge bridge;
    public final byte kind;

    public PlayerAction(JavascriptBridge bridge, byte kind) {
        this.bridge = bridge;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                bridge.activity.stopPlayback();
                break;
            // Every kind other than 0 enters full screen, not only kind 1.
            default:
                bridge.activity.player.setFullscreen(true, true);
        }
        return null;
    }
}
