/*
 * Converts a packed color int into a float vector of red, green, blue and alpha, each scaled from
 * the 0–255 byte range to 0–1.
 */
package unnamed;

import com.ixvevio.charting3d.interop.TSRVector4;

public class ColorVectorHelper {

    /**
     * Multiplying by this maps 255 to 1.0 and 0 to 0.0.
     */
    private static final float BYTE_TO_FLOAT = 1.0f / 255;

    static {
        NativeLoader.load();
    }

    public static void setColorVector(int color, TSRVector4 vector) {
        float r = ColorUtils.red(color) * BYTE_TO_FLOAT;
        float g = ColorUtils.green(color) * BYTE_TO_FLOAT;
        float b = ColorUtils.blue(color) * BYTE_TO_FLOAT;
        float a = ColorUtils.getAlpha(color) * BYTE_TO_FLOAT;
        vector.assign(r, g, b, a);
    }
}
