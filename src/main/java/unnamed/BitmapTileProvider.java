/*
 * Produces a Texture of the requested size by rendering the PaintStyle into a temporary bitmap; a
 * null source gives null.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapTileProvider extends SizeProvider {
    public final PaintStyle source;

    public BitmapTileProvider(PaintStyle source) {
        this.source = source;
    }

    @Override
    public Texture create(int width, int height) {
        return renderBitmap(width, height, source);
    }

    public static Texture renderBitmap(int width, int height, PaintStyle source) {

        if(source == null) {
            return null;
        }

        // The bitmap is recycled in finally once the Texture is built, even if the Texture
        // constructor throws.
        Bitmap bitmap = BitmapUtil.renderToBitmap(source, width, height);

        try {
            return new Texture(bitmap);
        }
        finally {
            bitmap.recycle();
        }
    }
}
