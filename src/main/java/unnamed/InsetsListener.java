/*
 * Copies the window's inset sizes onto the activity each time insets are applied, then has the
 * activity recompute its layout from them. On API 30 and above it reads the system-bar insets plus
 * the bottom inset of the keyboard (ime). Below API 30 it uses the older system-window getters and
 * sets insetBaixo to 0.
 */
package unnamed;

import android.graphics.Insets;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import net.tormerex.app.MainActivity;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final MainActivity activity;

    public InsetsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        MainActivity a = activity;
        if (Build.VERSION.SDK_INT >= 30) {
            Insets barras = insets.getInsets(WindowInsets.Type.systemBars());
            a.insetEsq = barras.left;
            a.insetTop = barras.top;
            a.insetDir = barras.right;
            a.bottomInset = barras.bottom;
            a.insetBaixo = insets.getInsets(WindowInsets.Type.ime()).bottom;
        } else {
            a.insetEsq = insets.getSystemWindowInsetLeft();
            a.insetTop = insets.getSystemWindowInsetTop();
            a.insetDir = insets.getSystemWindowInsetRight();
            a.bottomInset = insets.getSystemWindowInsetBottom();
            a.insetBaixo = 0;
        }
        // This runs only after all five fields are set, so atualizarInsets sees one consistent
        // set.
        a.atualizarInsets();
        // The insets are handed back unchanged rather than consumed.
        return insets;
    }
}
