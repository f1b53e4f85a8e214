// Stand-in for AndroidX's back dispatcher: b holds the callbacks, c the one in progress; b() handles back.
package androidx.activity;

import java.util.ListIterator;

import unnamed.BackCallback;
import unnamed.DequeList;

public class OnBackPressedDispatcher {
    public final DequeList<BackCallback> b = new DequeList<>();
    public BackCallback c;

    public void b() {
        BackCallback found = null;
        ListIterator<BackCallback> it = b.listIterator(b.getSize());
        while (it.hasPrevious()) {
            BackCallback callback = it.previous();
            if (callback.enabled) {
                found = callback;
                break;
            }
        }
        c = null;
        // AndroidX runs its fallback Runnable when no callback is enabled. This stub has no
        // fallback.
        if (found != null) {
            found.handleBack();
        }
    }
}
