/*
 * Draws the base layout rotated 90 degrees, with the origin moved to the right edge first, and
 * restores the canvas even if drawing throws.
 */
package unnamed;

import android.graphics.Canvas;

public class RotatedCanvasRenderer extends TextBasedLayout {
    @Override
    public void drawRotated(Canvas canvas) {
        try {
            canvas.save();
            canvas.translate(canvas.getWidth(), 0);
            canvas.rotate(90f);

            super.drawRotated(canvas);
        } finally {
            canvas.restore();
        }
    }
}
