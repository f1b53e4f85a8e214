/*
 * Forwards dismissal to its host, passing the host's own dialog instead of the interface it
 * received. Once host.dialog is null, dismissals are ignored.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogHost host;

    public DialogDismissListener(DialogHost host) {
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogHost host = this.host;
        Dialog dialog = host.dialog;
        if (dialog != null) {
            host.onDismiss(dialog);
        }
    }
}
