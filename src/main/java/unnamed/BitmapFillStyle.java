/*
 * A fill that stretches one bitmap over each target box through a BitmapShader whose matrix is
 * rebuilt on every apply; it is visible while the bitmap is not recycled, and two styles match
 * when their bitmaps do.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Brush style that fills with a bitmap stretched over the target bounds.
 */
public class BitmapFillStyle extends PaintStyle {
    public final Bitmap bitmap;
    public final Matrix matrix = new Matrix();

    public BitmapFillStyle(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public boolean isVisible() {
        return !bitmap.isRecycled();
    }

    @Override
    public int getColor() {
        // The top-left pixel stands in for the colour of the whole bitmap.
        return bitmap.getPixel(0, 0);
    }

    @Override
    public void applyPaintWithAlpha(Paint paint, float opacity, int left, int top, int width, int height) {
        final BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // Scale first, then translate: a 100x50 bitmap filling a 200x200 box at (10, 20) is scaled
        // by (2, 4) and then moved by (10, 20); CLAMP repeats the edge pixels past the bounds.
        matrix.setScale((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        matrix.postTranslate(left, top);
        shader.setLocalMatrix(matrix);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(shader);
        paint.setAlpha(ColorUtils.toAlpha(opacity));
    }

    @Override
    public boolean equals(Object o) {
        // The exact class check keeps a subclass from ever equalling this class, even with the
        // same bitmap.
        return this == o || (o != null && BitmapFillStyle.class == o.getClass() && bitmap.equals(((BitmapFillStyle) o).bitmap));
    }

    @Override
    public int hashCode() {
        return bitmap.hashCode();
    }
}
