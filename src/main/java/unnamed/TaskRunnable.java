/*
 * Runnable bound to an AppUpdater. Only kind 2 does anything, by installing the APK; every other
 * kind returns without effect.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final AppUpdater updater;
    public final byte kind;

    public TaskRunnable(AppUpdater updater, byte kind) {
        this.updater = updater;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            updater.installApk();
        }
    }
}
