/*
 * Reduces a pixel array to at most maxColors swatches. Pixels are counted by color with alpha
 * forced opaque, colors that the filters reject are dropped, and the remaining (color, count)
 * pairs form one box. The box with the widest red, green or blue range is split repeatedly until
 * there are maxColors boxes or none can be split. Each box then becomes a swatch whose color is
 * the count-weighted average, kept only if it also passes the filters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Median cut over RGB: the box with the widest channel range is split at its population median. */
public final class ColorQuantizer {
    public final List quantizedColors = new ArrayList();
    private final ColorFilterRule[] filters;

    public ColorQuantizer(int[] pixels, int maxColors, ColorFilterRule[] filters) {
        this.filters = filters;
        HashMap<Integer, Integer> counts = new HashMap<>();
        for (int pixel : pixels) {
            // OR-ing in 0xFF000000 merges pixels that differ only in alpha into one count.
            counts.merge(pixel | 0xFF000000, 1, Integer::sum);
        }
        List<int[]> colors = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : counts.entrySet()) {
            if (isAllowed(entry.getKey())) {
                colors.add(new int[]{entry.getKey(), entry.getValue()});
            }
        }
        List<List<int[]>> boxes = new ArrayList<>();
        // With no allowed colors there are no boxes, the loop below breaks at once, and
        // quantizedColors stays empty.
        if (!colors.isEmpty()) {
            boxes.add(colors);
        }
        while (boxes.size() < maxColors) {
            int bestBox = -1;
            int bestShift = 0;
            int bestRange = 0;
            for (int i = 0; i < boxes.size(); i++) {
                // Shifts 0, 8 and 16 select blue, green and red.
                for (int shift = 0; shift <= 16; shift += 8) {
                    int min = 255;
                    int max = 0;
                    for (int[] color : boxes.get(i)) {
                        int value = (color[0] >> shift) & 0xFF;
                        min = Math.min(min, value);
                        max = Math.max(max, value);
                    }
                    // Strict comparison means that when every box has range 0, for example
                    // single-color boxes, bestBox stays -1 and splitting stops, leaving fewer than
                    // maxColors boxes.
                    if (max - min > bestRange) {
                        bestBox = i;
                        bestShift = shift;
                        bestRange = max - min;
                    }
                }
            }
            if (bestBox < 0) {
                break;
            }
            List<int[]> box = boxes.get(bestBox);
            int shift = bestShift;
            box.sort(Comparator.comparingInt(color -> (color[0] >> shift) & 0xFF));
            long total = 0;
            for (int[] color : box) {
                total += color[1];
            }
            int split = 1;
            long running = 0;
            // The split falls after the first color at which the running count reaches half the
            // box total, but never after the last color, so both halves are non-empty. For
            // example, counts 5, 1, 1, 3 (total 10) reach 5 at i = 0, so split = 1 and each half
            // holds 5 pixels.
            for (int i = 0; i < box.size() - 1; i++) {
                running += box.get(i)[1];
                split = i + 1;
                if (running * 2 >= total) {
                    break;
                }
            }
            // Both halves are copied into new lists because subList returns views backed by the
            // sorted box.
            boxes.set(bestBox, new ArrayList<>(box.subList(0, split)));
            boxes.add(new ArrayList<>(box.subList(split, box.size())));
        }
        for (List<int[]> box : boxes) {
            long r = 0;
            long g = 0;
            long b = 0;
            int population = 0;
            for (int[] color : box) {
                r += (long) ((color[0] >> 16) & 0xFF) * color[1];
                g += (long) ((color[0] >> 8) & 0xFF) * color[1];
                b += (long) (color[0] & 0xFF) * color[1];
                population += color[1];
            }
            // The channel mean is weighted by count and rounded: red 200 with count 3 and red 100
            // with count 1 give 700 / 4 = 175.
            int rgb = 0xFF000000 | (int) Math.round((double) r / population) << 16
                    | (int) Math.round((double) g / population) << 8 | (int) Math.round((double) b / population);
            // An average can be a color that no input had, so the filters are applied again.
            if (isAllowed(rgb)) {
                quantizedColors.add(new ColorSwatch(rgb, population));
            }
        }
    }

    private boolean isAllowed(int rgb) {
        if (filters != null) {
            // The HSL values come from a temporary swatch, and they are not computed at all when
            // there are no filters.
            float[] hsl = new ColorSwatch(rgb, 0).getHsl();
            for (ColorFilterRule filter : filters) {
                if (!filter.isAllowed(rgb, hsl)) {
                    return false;
                }
            }
        }
        return true;
    }
}
