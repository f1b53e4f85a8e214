/*
 * Immutable set of five settings (an int mode, two flags, and a start and end pair) stored exactly
 * as passed.
 */
package unnamed;

public final class Options {
    public final int mode;
    public final boolean first;
    public final boolean second;
    public final int start;
    public final int end;

    public Options(int mode, boolean first, boolean second, int start, int end) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.start = start;
        this.end = end;
    }
}
