/*
 * Six preset palette targets, each pairing a saturation range with a lightness range, plus fixed
 * weights for scoring.
 */
package unnamed;

/** Ranges are [min, target, max]; weights are [saturation, lightness, population]. */
public final class SwatchTarget {
    private static final float[] LIGHT = {0.55f, 0.74f, 1f};
    private static final float[] NORMAL = {0.3f, 0.5f, 0.7f};
    private static final float[] DARK = {0f, 0.26f, 0.45f};
    private static final float[] VIBRANT_SATURATION = {0.35f, 1f, 1f};
    private static final float[] MUTED_SATURATION = {0f, 0.3f, 0.4f};

    /**
     * Every vibrant target needs saturation of at least 0.35, while the muted targets cap
     * saturation at 0.4.
     */
    public static final SwatchTarget LIGHT_VIBRANT = new SwatchTarget(VIBRANT_SATURATION, LIGHT);
    public static final SwatchTarget VIBRANT = new SwatchTarget(VIBRANT_SATURATION, NORMAL);
    public static final SwatchTarget DARK_VIBRANT = new SwatchTarget(VIBRANT_SATURATION, DARK);
    public static final SwatchTarget LIGHT_MUTED = new SwatchTarget(MUTED_SATURATION, LIGHT);
    public static final SwatchTarget MUTED = new SwatchTarget(MUTED_SATURATION, NORMAL);
    public static final SwatchTarget DARK_MUTED = new SwatchTarget(MUTED_SATURATION, DARK);

    public final float[] saturationTargets;
    public final float[] lightnessTargets;
    /**
     * Lightness weighs 0.52, more than saturation and population at 0.24 each, and the three
     * weights sum to 1.
     */
    public final float[] weights = {0.24f, 0.52f, 0.24f};

    private SwatchTarget(float[] saturationTargets, float[] lightnessTargets) {
        // Cloning gives each target its own arrays, so changing one target's values cannot alter
        // the shared range constants.
        this.saturationTargets = saturationTargets.clone();
        this.lightnessTargets = lightnessTargets.clone();
    }
}
