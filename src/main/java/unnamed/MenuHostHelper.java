/*
 * Keeps provider entries in a copy-on-write list, so iterating over it tolerates concurrent
 * changes.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class MenuHostHelper {
    public final CopyOnWriteArrayList<ProviderEntry> providers = new CopyOnWriteArrayList<>();
}
