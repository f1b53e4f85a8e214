/*
 * Holds a Dialog and lets subclasses react when a dialog is dismissed.
 */
package unnamed;

import android.app.Dialog;

public abstract class DialogHost {
    public Dialog dialog;

    public abstract void onDismiss(Dialog dialog);
}
