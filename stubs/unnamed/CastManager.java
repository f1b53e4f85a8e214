// Stand-in for Google Cast's shared CastContext (Google Cast cannot be had here).
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class CastManager {

    private static CastManager shared;

    public final Context context;
    public final CastOptions options;
    public final CastSessions sessions = new CastSessions();

    private CastManager(Context context) {
        this.context = context;
        try {
            String provider = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME");
            Object opcoes = Class.forName(provider).getDeclaredConstructor().newInstance();
            options = (CastOptions) opcoes.getClass().getMethod("getCastOptions", Context.class)
                    .invoke(opcoes, context);
        } catch (Exception e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }

    /**
     * There is no main-thread check here, unlike Google Cast's getSharedInstance, and a new
     * instance replaces the old one whenever the application context differs.
     */
    public static CastManager getSharedInstance(Context context) {
        Context app = context.getApplicationContext();
        if (shared == null || shared.context != app) {
            shared = new CastManager(app);
        }
        return shared;
    }
}
