package unnamed;

import java.util.HashSet;

// Stand-in for media3's MediaLibraryInfo: the registered module names.
public final class MediaLibraryInfo {
    public static final HashSet a = new HashSet();
    public static String b = "";

    public static synchronized void c(String name) {
        if (a.add(name)) {
            b = b.isEmpty() ? name : b + ", " + name;
        }
    }
}
