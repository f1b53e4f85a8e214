/*
 * Holds the swatches and targets of a palette and picks, at construction, the dominant swatch as
 * the one with the highest population.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.List;

public final class ColorPalette {
    /** Leaves out colors close to black or white. */
    public static final ColorFilterRule DEFAULT_FILTER = (rgb, hsl) -> hsl[2] > 0.05f && hsl[2] < 0.95f;

    public final List swatches;
    public final List targets;
    public final CompactArrayMap selectedSwatches = new CompactArrayMap();
    public final SparseBooleanArray usedColors = new SparseBooleanArray();
    public final ColorSwatch dominantSwatch;

    public ColorPalette(List swatches, List targets) {
        this.swatches = swatches;
        this.targets = targets;
        ColorSwatch dominant = null;
        for (Object swatch : swatches) {
            // Strict greater-than keeps the earliest swatch when populations tie; an empty list
            // leaves dominantSwatch null.
            if (dominant == null || ((ColorSwatch) swatch).population > dominant.population) {
                dominant = (ColorSwatch) swatch;
            }
        }
        this.dominantSwatch = dominant;
    }
}
