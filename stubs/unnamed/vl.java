package unnamed;

import android.os.Looper;

// Stand-in for media3's analytics collector: its handler (m) and whether it was released.
public final class vl {
    public final a41 m = new a41(Looper.getMainLooper(), null);
    public boolean released;
}
