/*
 * A saved-state provider for the activity that always contributes an empty Bundle, so nothing is
 * carried between instances through it.
 */
package unnamed;

import android.os.Bundle;

public final class AppCompatStateProvider implements SavedStateStore.Provider {
    public final BaseCompatActivity activity;

    public AppCompatStateProvider(BaseCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public Bundle saveState() {
        return new Bundle();
    }
}
