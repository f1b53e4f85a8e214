/*
 * Model base whose clear only sets the cleared flag; subclasses may override it.
 */
package unnamed;

public class StoredModel {
    public boolean cleared;

    public void clear() {
        cleared = true;
    }
}
