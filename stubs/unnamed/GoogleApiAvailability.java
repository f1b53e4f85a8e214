// Stand-in for Google Play services' availability check (Play services cannot be had here).
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class GoogleApiAvailability {

    public static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    /**
     * minVersion is ignored and only an installed package is checked, unlike Play services, which
     * also reports outdated or disabled installs.
     */
    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return 0;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
