/*
 * Converts packed ARGB ints into the 3D engine's four-component vectors, reordering the channels
 * to red, green, blue, alpha and scaling each to 0..1.
 */
package unnamed;

import com.ixvevio.charting3d.interop.TSRVector4;

/**
 * Colours as the 3D engine's vectors.
 */
public final class ColorVectors {
    private ColorVectors() {
    }

    /**
     * Writes an ARGB colour into the vector as red, green, blue and alpha from 0 to 1.
     */
    public static void toVector(int color, TSRVector4 vector) {
        vector.assign(ColorUtils.red(color) / 255f, ColorUtils.green(color) / 255f, ColorUtils.blue(color) / 255f,
                ColorUtils.getAlpha(color) / 255f);
    }
}
