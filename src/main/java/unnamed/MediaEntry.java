/*
 * Holds a Bundle of properties for one media entry, stored as passed.
 */
package unnamed;

import android.os.Bundle;

public final class MediaEntry {
    public final Bundle properties;

    public MediaEntry(Bundle properties) {
        this.properties = properties;
    }
}
