/*
 * Base for brushes built from a StrokeStyle; it keeps the stroke width, anti-alias flag and dash
 * intervals. With two or more intervals it builds a 256-pixel opaque/transparent mask and wraps it
 * in a GlTexture, which dispose releases. Equality and hashing compare width, anti-alias and
 * interval contents, and ignore the texture.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Arrays;

public abstract class GradientBase extends ResourceBase implements Brush {
    public final float opacity;
    public final boolean smooth;
    public final float[] stops;
    public final boolean valid;
    public final GlTexture shader;
    public final float totalWeight;

    public GradientBase(StrokeStyle strokeStyle) {
        opacity = strokeStyle.strokeWidth;
        smooth = strokeStyle.antiAlias;
        stops = strokeStyle.dashIntervals;

        // A null array or fewer than two intervals makes the brush invalid, with no texture and
        // totalWeight 0.
        valid = stops != null && stops.length >= 2;
        if (valid) {
            totalWeight = sum(stops);
            shader = new GlTexture(buildGradientBitmap(stops, totalWeight));
        } else {
            totalWeight = 0f;
            shader = null;
        }
    }

    @Override
    public void dispose() {
        if (shader != null) {
            shader.dispose();
        }
    }

    public final boolean isValid() {
        return valid;
    }

    @Override
    public final float getStrokeWidth() {
        return opacity;
    }

    @Override
    public final boolean isAntiAlias() {
        return smooth;
    }

    // Builds a 256x1 mask that toggles between opaque white and transparent at each stop boundary
    public static Bitmap buildGradientBitmap(float[] stops, final float totalWeight) {
        // Each segment holds a cumulative boundary scaled to 256. For intervals {10, 10}, total 20
        // gives boundaries {128, 256}, so pixels 0–127 are opaque and pixels from 128 on are
        // transparent.
        int[] segments = new int[stops.length];
        final int numSamples = 256;
        final float scale = numSamples;
        float s = 0f;
        for (int i = 0, n = stops.length; i < n; i++) {
            s += stops[i];
            segments[i] = (int) ((s / totalWeight) * scale);
        }

        int[] pixels = new int[numSamples];

        int j = 0;
        boolean positive = true;

        for (int i = 0; i < numSamples; i++) {
            // The visibility flips exactly at a boundary pixel, and j then moves on to the next
            // boundary.
            if (i == segments[j]) {
                positive = !positive;
                j++;
            }
            pixels[i] = positive ? 0xff_ff_ff_ff : 0x0;
        }

        return Bitmap.createBitmap(pixels, numSamples, 1, Bitmap.Config.ARGB_8888);
    }

    public static float sum(float[] stops) {
        float sum = 0f;
        for (float v : stops) {
            sum += v;
        }
        return sum;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GradientBase gradientBase = (GradientBase) o;

        return Float.compare(gradientBase.opacity, opacity) == 0
                && smooth == gradientBase.smooth
                && Arrays.equals(stops, gradientBase.stops);
    }

    @Override
    public int hashCode() {
        // An opacity of +0.0 contributes 0 to the hash. This stays consistent with equals, which
        // compares opacity with Float.compare.
        int result = (opacity != +0.0f ? Float.floatToIntBits(opacity) : 0);
        result = 31 * result + (smooth ? 1 : 0);
        result = 31 * result + Arrays.hashCode(stops);
        return result;
    }
}
