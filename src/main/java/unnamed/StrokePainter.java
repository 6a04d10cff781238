/*
 * Strokes a given Path on a Canvas with one Paint set up at construction: stroke style, the color
 * with the given alpha applied, and the given stroke thickness.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class StrokePainter implements PathRenderer2 {
    public final Paint paint = new Paint();

    public StrokePainter(int color, float alpha, float strokeThickness) {
        super();

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ColorUtils.withAlpha(color, alpha));
        paint.setStrokeWidth(strokeThickness);
    }

    @Override
    public void render(Canvas canvas, Path path) {
        canvas.drawPath(path, paint);
    }
}
