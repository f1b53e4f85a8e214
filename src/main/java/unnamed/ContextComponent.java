/*
 * Groups a Context with a TaggedElement, a TaggedOption and a kind byte, all fixed at construction
 * and never changed afterwards.
 */
package unnamed;

import android.content.Context;

public final class ContextComponent {
    public final Context context;
    public final TaggedElement format;
    public final TaggedOption streamClass;
    public final byte kind;

    public ContextComponent(Context context, TaggedElement format, TaggedOption streamClass, byte kind) {
        this.context = context;
        this.format = format;
        this.streamClass = streamClass;
        this.kind = kind;
    }
}
