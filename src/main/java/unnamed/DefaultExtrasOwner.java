/*
 * Something that can supply a default ExtrasHolder.
 */
package unnamed;

public interface DefaultExtrasOwner {
    ExtrasHolder getDefaultExtras();
}
