/*
 * Keeps extras in an insertion-ordered map that subclasses share.
 */
package unnamed;

import java.util.LinkedHashMap;

public class ExtrasHolder {
    public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
}
