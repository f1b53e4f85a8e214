/*
 * Forwards the platform's back-invoked event to the activity's handleBack; the kind argument is
 * accepted but not stored.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import net.tormerex.app.MainActivity;

public final class BackInvokedCallback implements OnBackInvokedCallback {
    public final MainActivity activity;

    public BackInvokedCallback(MainActivity activity, byte kind) {
        this.activity = activity;
    }

    @Override
    public void onBackInvoked() {
        activity.handleBack();
    }
}
