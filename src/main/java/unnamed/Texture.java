/*
 * Copies a bitmap's pixels once into a new TSRTexture of the same size and keeps that size beside
 * it; later changes to the bitmap do not reach the texture.
 */
package unnamed;

import android.graphics.Bitmap;

import com.ixvevio.charting3d.interop.TSRTexture;

/**
 * A texture of the 3D engine made from a bitmap: the engine's texture holds the bitmap's ARGB
 * pixels.
 */
public class Texture {
    public final TSRTexture texture;
    public final int width;
    public final int height;

    public Texture(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        // One int per pixel, row by row; passing width as the stride keeps the rows packed with no
        // gap.
        final int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        texture = new TSRTexture(width, height);
        texture.updateTexture(pixels);
    }

    /**
     * The engine's texture of the given one, or null for none.
     */
    public static TSRTexture toNative(Texture texture) {
        return texture != null ? texture.texture : null;
    }
}
