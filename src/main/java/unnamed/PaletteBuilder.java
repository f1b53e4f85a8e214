/*
 * Extracts a palette from a bitmap. generate downsamples it, quantizes the pixels to at most
 * maxColors colors through the filters, and picks the best-scoring swatch for each target. Targets
 * are tried in list order and share usedColors, so a swatch taken by an earlier target is not
 * offered to later ones. That set is cleared before returning. By default there is one filter and
 * six targets.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

public final class PaletteBuilder {
    public final Bitmap bitmap;
    public final ArrayList targets = new ArrayList();
    public byte maxColors = 16;
    public final ArrayList filters;

    public PaletteBuilder(Bitmap bitmap) {
        ArrayList arrayList = new ArrayList();
        this.filters = arrayList;
        arrayList.add(ColorPalette.DEFAULT_FILTER);
        // A recycled bitmap is logged and rejected by throw null, a NullPointerException, before
        // any target is added.
        if (bitmap.isRecycled()) {
            Logger.error("Bitmap is not valid");
            throw null;
        }
        this.bitmap = bitmap;
        ArrayList targetList = this.targets;
        // Order matters, because earlier targets get first pick of the swatches.
        targetList.add(SwatchTarget.LIGHT_VIBRANT);
        targetList.add(SwatchTarget.VIBRANT);
        targetList.add(SwatchTarget.DARK_VIBRANT);
        targetList.add(SwatchTarget.LIGHT_MUTED);
        targetList.add(SwatchTarget.MUTED);
        targetList.add(SwatchTarget.DARK_MUTED);
    }

    public final ColorPalette generate() {
        Bitmap source = this.bitmap;
        int width = source.getWidth();
        int area = source.getHeight() * width;
        double scale;
        // Downscale large bitmaps to roughly 12544 pixels before quantizing
        if (area > 12544) {
            // For example, 200 by 200 is 40000 pixels. The scale is sqrt(12544 / 40000), about
            // 0.56, giving roughly 112 by 112.
            scale = Math.sqrt(12544.0d / area);
        } else {
            // A negative scale marks bitmaps of 12544 pixels or fewer, which are used as they are.
            scale = -1.0d;
        }
        Bitmap scaled;
        if (scale <= 0.0d) {
            scaled = source;
        } else {
            scaled = Bitmap.createScaledBitmap(source, (int) Math.ceil(source.getWidth() * scale),
                    (int) Math.ceil(source.getHeight() * scale), false);
        }
        int scaledWidth = scaled.getWidth();
        int scaledHeight = scaled.getHeight();
        int[] pixels = new int[scaledWidth * scaledHeight];
        scaled.getPixels(pixels, 0, scaledWidth, 0, 0, scaledWidth, scaledHeight);
        ArrayList filterList = this.filters;
        // An empty filter list is passed as null, not as an empty array.
        ColorFilterRule[] filterArray = filterList.isEmpty() ? null : (ColorFilterRule[]) filterList.toArray(new ColorFilterRule[filterList.size()]);
        ColorQuantizer quantizer = new ColorQuantizer(pixels, this.maxColors, filterArray);
        // Only the downscaled copy is recycled, and only after its pixels were copied out; the
        // caller's bitmap stays usable.
        if (scaled != source) {
            scaled.recycle();
        }
        ArrayList quantized = (ArrayList) quantizer.quantizedColors;
        ArrayList targetList = this.targets;
        ColorPalette palette = new ColorPalette(quantized, targetList);
        SparseBooleanArray usedColors = (SparseBooleanArray) palette.usedColors;
        int size = targetList.size();
        for (int i = 0; i < size; i++) {
            SwatchTarget target = (SwatchTarget) targetList.get(i);
            float[] weights = target.weights;
            float[] saturationTargets = target.saturationTargets;
            float total = 0.0f;
            // Positive weights are divided by their sum so they add up to 1, e.g. {2, 1, 1}
            // becomes {0.5, 0.25, 0.25}. Other weights are left as they are, and with no positive
            // weight nothing is divided. The target's own array changes in place, and repeat calls
            // leave it unchanged since it already sums to 1.
            for (float weight : weights) {
                if (weight > 0.0f) {
                    total += weight;
                }
            }
            if (total != 0.0f) {
                int length = weights.length;
                for (int w = 0; w < length; w++) {
                    float weight = weights[w];
                    if (weight > 0.0f) {
                        weights[w] = weight / total;
                    }
                }
            }
            CompactMap selected = (CompactArrayMap) palette.selectedSwatches;
            List swatches = (List) palette.swatches;
            int swatchCount = swatches.size();
            float bestScore = 0.0f;
            ColorSwatch best = null;
            for (int s = 0; s < swatchCount; s++) {
                ColorSwatch swatch = (ColorSwatch) swatches.get(s);
                float[] hsl = swatch.getHsl();
                float saturation = hsl[1];
                float[] lightnessTargets = target.lightnessTargets;
                // In each target array, indexes 0 and 2 are the accepted minimum and maximum and
                // index 1 is the ideal. A swatch must fall in both ranges, and its rgb must not be
                // used yet.
                if (saturation >= saturationTargets[0] && saturation <= saturationTargets[2]) {
                    float lightness = hsl[2];
                    if (lightness >= lightnessTargets[0] && lightness <= lightnessTargets[2] && !usedColors.get(swatch.rgb)) {
                        float[] swatchHsl = swatch.getHsl();
                        ColorSwatch dominant = (ColorSwatch) palette.dominantSwatch;
                        // Population is scaled against the dominant swatch, or against 1 when
                        // there is none.
                        int maxPopulation = dominant != null ? dominant.population : 1;
                        float saturationWeight = weights[0];
                        float saturationScore = saturationWeight > 0.0f ? (1.0f - Math.abs(swatchHsl[1] - saturationTargets[1])) * saturationWeight : 0.0f;
                        float lightnessWeight = weights[1];
                        float lightnessScore = lightnessWeight > 0.0f ? (1.0f - Math.abs(swatchHsl[2] - lightnessTargets[1])) * lightnessWeight : 0.0f;
                        float populationWeight = weights[2];
                        // Example: saturation weight 0.5, ideal 0.8 and swatch 0.6 give 0.4.
                        // Lightness weight 0.25 at the ideal gives 0.25. Population weight 0.25
                        // with 50 of 100 gives 0.125, for a score of 0.775.
                        float score = saturationScore + lightnessScore + (populationWeight > 0.0f ? (float) swatch.population / maxPopulation * populationWeight : 0.0f);
                        // The first eligible swatch is taken even at score 0, and a tie keeps the
                        // earlier swatch.
                        if (best == null || score > bestScore) {
                            best = swatch;
                            bestScore = score;
                        }
                    }
                }
            }
            if (best != null) {
                usedColors.append(best.rgb, true);
            }
            // A target with no eligible swatch is still stored, with null.
            selected.put(target, best);
        }
        usedColors.clear();
        return palette;
    }
}
