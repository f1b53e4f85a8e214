/*
 * An insertion-ordered map with object keys and values, adding nothing to LinkedHashMap.
 */
package unnamed;

import java.util.LinkedHashMap;

public class CompactMap extends LinkedHashMap<Object, Object> {
}
