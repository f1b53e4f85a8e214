/*
 * Base for read-only lists; builder() starts a new FrozenListBuilder.
 */
package unnamed;

import java.util.AbstractList;

public abstract class FrozenList extends AbstractList<Object> {
    public static FrozenListBuilder builder() {
        return new FrozenListBuilder();
    }
}
