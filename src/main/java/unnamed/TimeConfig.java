/*
 * Holds one static int, units, shared across the program.
 */
package unnamed;

public final class TimeConfig {
    public static int units;
}
