/*
 * Runnable whose kind picks how target is cast: 27 invokes it as a Thunk, and 28 finishes the
 * bridge's activity.
 */
package unnamed;

public final class UiRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public UiRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Other kinds do nothing, and a target of the wrong type throws ClassCastException.
        switch (kind) {
            case 27:
                ((Thunk) target).invoke();
                break;
            case 28:
                ((JavascriptBridge) target).activity.finish();
                break;
        }
    }
}
