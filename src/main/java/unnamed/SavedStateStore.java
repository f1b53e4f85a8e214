/*
 * Saves and restores Bundles by key inside one entry of the activity's state Bundle. restore must
 * run first, or consumeRestoredState returns null. save merges the restored Bundles that were
 * never consumed with fresh ones from each registered provider.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SavedStateStore {

    public interface Provider {
        Bundle saveState();
    }

    private static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    private final Map<String, Provider> providers = new LinkedHashMap<>();
    private Bundle restored;

    public void registerProvider(String key, Provider provider) {
        providers.put(key, provider);
    }

    public Bundle consumeRestoredState(String key) {
        if (restored == null) return null;
        Bundle state = restored.getBundle(key);
        // Removing the key means a second consume returns null, and save no longer carries the old
        // Bundle forward.
        restored.remove(key);
        return state;
    }

    void restore(Bundle savedInstanceState) {
        restored = savedInstanceState == null ? null : savedInstanceState.getBundle(KEY);
    }

    void save(Bundle outState) {
        Bundle all = new Bundle();
        if (restored != null) all.putAll(restored);
        // Providers are written after the restored data, so a provider's Bundle replaces a
        // restored one that has the same key.
        for (Map.Entry<String, Provider> e : providers.entrySet()) all.putBundle(e.getKey(), e.getValue().saveState());
        outState.putBundle(KEY, all);
    }
}
