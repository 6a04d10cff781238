/*
 * Draws a marker shape for a MarkerStyle into a new square 64-pixel ARGB bitmap and wraps it in a
 * Texture. Shapes are anti-aliased white on a transparent background, and any style other than
 * circle or triangle gets a full square.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.ixvevio.charting3d.visuals.rendering.MarkerStyle;

/**
 * Draws the textures of textured-quad point markers: a white shape on a transparent square, which
 * the engine tints with each point's colour.
 */
public final class MarkerTextureFactory {
    public static final int SIZE = 64;

    private MarkerTextureFactory() {
    }

    public static Texture createTexture(MarkerStyle style) {
        // ARGB_8888 keeps an alpha channel, and a new bitmap starts fully transparent, so only the
        // shape is visible.
        final Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        switch (style) {
            case Circle:
                // The radius is half the size, so the circle touches all four edges.
                canvas.drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f, paint);
                break;
            case Triangle:
                final Path path = new Path();
                // The apex is at the top centre and the base runs along the bottom edge.
                path.moveTo(SIZE / 2f, 0);
                path.lineTo(SIZE, SIZE);
                path.lineTo(0, SIZE);
                path.close();
                canvas.drawPath(path, paint);
                break;
            default:
                // The square fills the whole bitmap, so the marker covers its whole quad.
                canvas.drawRect(0, 0, SIZE, SIZE, paint);
                break;
        }
        // Each call makes a new bitmap and texture; nothing is cached.
        return new Texture(bitmap);
    }
}
