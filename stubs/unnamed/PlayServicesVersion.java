// Stand-in for Google Play services' client version constant (Play services cannot be had here).
package unnamed;

public final class PlayServicesVersion {

    /**
     * This is fixed at zero here, unlike Play services, whose constant holds its client version.
     */
    public static final int VERSION_CODE = 0;
}
