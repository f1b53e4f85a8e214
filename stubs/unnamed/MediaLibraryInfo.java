package unnamed;

import java.util.HashSet;

// Stand-in for media3's MediaLibraryInfo: the registered module names.
public final class MediaLibraryInfo {
    public static final HashSet registeredModules = new HashSet();
    /**
     * Starts empty, whereas media3 starts it at media3.common.
     */
    public static String registeredModulesString = "";

    public static synchronized void registerModule(String name) {
        if (registeredModules.add(name)) {
            registeredModulesString = registeredModulesString.isEmpty() ? name : registeredModulesString + ", " + name;
        }
    }
}
