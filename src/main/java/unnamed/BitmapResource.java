/*
 * Wraps an ARGB_8888 bitmap and exposes its size and a bounds rectangle anchored at the origin.
 * The bitmap is either a blank one of a given size or a crop of another bitmap. dispose recycles
 * the bitmap, after which it must not be used.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

public final class BitmapResource extends ResourceBase implements RenderTarget, BitmapSource {
    public final Bitmap bitmap;
    public final Rect bounds;

    public BitmapResource(final int w, final int h) {
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bounds = new Rect(0, 0, w, h);
    }

    /**
     * r is given in fractions of the source size. For example, a 200x100 source with r = (0.25,
     * 0.5, 0.75, 1.0) gives x=50, y=50, width=100, height=50, each truncated by the int cast.
     */
    public BitmapResource(final Bitmap sourceBmp, final RectF r) {
        final int srcWidth = sourceBmp.getWidth();
        final int srcHeight = sourceBmp.getHeight();

        final int dx1 = (int) (srcWidth * r.left);
        final int dy1 = (int) (srcHeight * r.top);
        final int dx2 = (int) (srcWidth * r.width());
        final int dy2 = (int) (srcHeight * r.height());

        bitmap = Bitmap.createBitmap(sourceBmp, dx1, dy1, dx2, dy2);
        bounds = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    @Override
    public void dispose() {
        bitmap.recycle();
    }

    @Override
    public final int getHeight() {
        return bitmap.getHeight();
    }
    @Override
    public final int getWidth() {
        return bitmap.getWidth();
    }
}
