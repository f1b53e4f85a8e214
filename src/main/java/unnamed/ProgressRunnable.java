/*
 * Runs on another thread to deliver one int to the listener in the owner's session state. Kind 0
 * calls onPrimaryValue and every other kind calls onSecondaryValue. Both read the same listener
 * field, and nothing happens when it is null.
 */
package unnamed;

public final class ProgressRunnable implements Runnable {
    public final ProgressOwner owner;
    public final int value;
    public final byte kind;

    public ProgressRunnable(ProgressOwner owner, int value, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        int value = this.value;
        ProgressOwner owner = this.owner;
        switch (this.kind) {
            case 0:
                IntListener primaryListener = ((ListenerState) owner.session.state).listener;
                if (primaryListener != null) {
                    primaryListener.onPrimaryValue(value);
                    return;
                }
                return;
            default:
                IntListener secondaryListener = ((ListenerState) owner.session.state).listener;
                if (secondaryListener != null) {
                    secondaryListener.onSecondaryValue(value);
                    return;
                }
                return;
        }
    }
}
