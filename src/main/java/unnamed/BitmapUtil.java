/*
 * Renders a paint style into a new bitmap and cuts sub-regions out of an existing bitmap.
 * renderToBitmap fills the whole area with a single rectangle, and cropBitmap reads its rectangle
 * as fractions of the source size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public final class BitmapUtil {
    public static Bitmap renderToBitmap(PaintStyle style, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The style receives the same bounds the rectangle is drawn into, from (0,0) to
        // (width,height).
        style.applyPaint(paint, 0, 0, width, height);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(0f, 0f, width, height, paint);
        return bitmap;
    }

    /**
     * rect holds fractions, not pixels. For a 200x100 bitmap and rect (0.25,0,0.75,0.5), the crop
     * starts at x 50, y 0 and is 100x50 pixels, and each cast truncates toward zero.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, RectF rect) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        return Bitmap.createBitmap(bitmap,
                (int) (width * rect.left),
                (int) (height * rect.top),
                (int) (width * rect.width()),
                (int) (height * rect.height())
        );
    }
}
