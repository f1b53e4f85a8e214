package unnamed;

import java.util.AbstractList;

// Stand-in for Guava's ImmutableCollection (as media3 uses it): a list that is not changed.
public abstract class i50 extends AbstractList<Object> {
}
