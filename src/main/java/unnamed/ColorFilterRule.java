/*
 * A test that decides whether a color, given as RGB and as HSL values, may be kept.
 */
package unnamed;

public interface ColorFilterRule {
    boolean isAllowed(int rgb, float[] hsl);
}
