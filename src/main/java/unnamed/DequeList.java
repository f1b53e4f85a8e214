/*
 * An ArrayList whose getSize simply returns size().
 */
package unnamed;

import java.util.ArrayList;

public class DequeList<E> extends ArrayList<E> {
    public int getSize() {
        return size();
    }
}
