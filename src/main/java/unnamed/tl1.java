/*
 * Declares a final class whose one shared instance is kept in u.
 */
package unnamed;

public final class tl1 {
    public static final tl1 u = new tl1();
}
