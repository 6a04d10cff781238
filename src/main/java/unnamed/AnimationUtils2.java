/*
 * Static helpers that change FloatValues buffers in place through their backing arrays, touching
 * only the first size() entries.
 */
package unnamed;

import com.ixvevio.core.model.FloatValues;

import java.util.Arrays;

/**
 * Whole-buffer operations of the series animations.
 */
public final class AnimationUtils2 {
    private AnimationUtils2() {
    }

    public static void fill(FloatValues values, float value) {
        // Entries of the backing array beyond size keep their old values.
        Arrays.fill(values.getItemsArray(), 0, values.size(), value);
    }

    /**
     * Makes dest a copy of source.
     */
    public static void copy(FloatValues dest, FloatValues source) {
        int size = source.size();
        // setSize must leave dest with room for size entries, because the copy writes straight
        // into its backing array.
        dest.setSize(size);
        System.arraycopy(source.getItemsArray(), 0, dest.getItemsArray(), 0, size);
    }

    public static void offset(FloatValues values, float delta) {
        float[] items = values.getItemsArray();
        for (int i = 0, size = values.size(); i < size; i++) {
            // For example, a delta of 2 turns [1, 3] into [3, 5].
            items[i] += delta;
        }
    }

    /**
     * Adds fraction of each from value to the to value at the same index.
     */
    public static void interpolate(FloatValues to, FloatValues from, float fraction) {
        float[] items = to.getItemsArray();
        // The loop runs over the size of from, so to needs at least that many entries. For
        // example, to [10, 10], from [4, -2] and fraction 0.5 give [12, 9].
        for (int i = 0, size = from.size(); i < size; i++) {
            items[i] += from.get(i) * fraction;
        }
    }
}
