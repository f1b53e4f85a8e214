/*
 * A color with its pixel count; its HSL form is computed on first request and then cached.
 */
package unnamed;

public final class ColorSwatch {
    public final int rgb;
    public final int population;
    private float[] hsl;

    public ColorSwatch(int rgb, int population) {
        this.rgb = rgb;
        this.population = population;
    }

    /** Hue in degrees [0, 360), saturation and lightness in [0, 1]. */
    public float[] getHsl() {
        // Lightness is the mean of the largest and smallest channel, and hue depends on which
        // channel is largest; a gray (delta 0) keeps hue and saturation at 0.
        if (hsl == null) {
            float r = ((rgb >> 16) & 0xFF) / 255f;
            float g = ((rgb >> 8) & 0xFF) / 255f;
            float b = (rgb & 0xFF) / 255f;
            float max = Math.max(r, Math.max(g, b));
            float min = Math.min(r, Math.min(g, b));
            float delta = max - min;
            float l = (max + min) / 2f;
            float h = 0f;
            float s = 0f;
            if (delta != 0f) {
                if (max == r) {
                    // Java's % keeps the sign, so hue can be negative here and is wrapped by the
                    // +360 below: r=1, g=0, b=0.5 gives -0.5, then -30, then 330 degrees.
                    h = ((g - b) / delta) % 6f;
                } else if (max == g) {
                    h = (b - r) / delta + 2f;
                } else {
                    h = (r - g) / delta + 4f;
                }
                // min keeps saturation at most 1 even when float rounding overshoots.
                s = Math.min(1f, delta / (1f - Math.abs(2f * l - 1f)));
            }
            h *= 60f;
            if (h < 0f) {
                h += 360f;
            }
            hsl = new float[]{h, s, l};
        }
        return hsl;
    }
}
