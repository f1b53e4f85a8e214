/*
 * Creates the OkHttp client the first time lazyClient is read, and returns that same instance on
 * every later read.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client the app shares; each call derives its own builder from it.
 */
public final class SharedClient {
    public static final Lazy<OkHttpClient> lazyClient = LazyKt.lazy(OkHttpClient::new);

    private SharedClient() {
    }
}
