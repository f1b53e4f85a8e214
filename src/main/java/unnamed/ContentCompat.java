/*
 * Accessors for a content item's platform ContentInfo, clip, source and flags.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentCompat {
    ContentInfo getContentInfo();

    ClipData getClip2();

    int getSource2();

    int getFlags2();
}
