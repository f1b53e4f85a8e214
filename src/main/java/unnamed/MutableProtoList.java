/*
 * Raw List subtype that adds no members of its own.
 */
package unnamed;

import java.util.List;

public interface MutableProtoList extends List {
}
