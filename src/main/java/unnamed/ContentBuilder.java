/*
 * Builder contract for a ContentPayload: set a link URI, extras and flags, then build.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface ContentBuilder {
    ContentPayload build();

    void setLinkUri(Uri uri);

    void setExtras(Bundle bundle);

    void setFlagsCompat(int i);
}
