/*
 * Owns an ARGB_8888 bitmap with a canvas that draws into it, and fills the whole bitmap with a
 * paint style on request.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class BitmapRenderTarget {
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final Paint paint = new Paint();
    public final int width;
    public final int height;

    public BitmapRenderTarget(int width, int height) {
        this.width = width;
        this.height = height;

        // Each pixel takes four bytes, so a 100 by 50 target holds 20,000 bytes of pixels.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public BitmapRenderTarget renderTo(PaintStyle paintStyle) {
        // The style configures the shared paint for the full bounds and the whole rectangle is
        // filled; the paint keeps that setup afterwards. Returns this for chaining.
        paintStyle.applyPaint(paint, 0, 0, width, height);
        canvas.drawRect(0, 0, width, height, paint);

        return this;
    }
}
