/*
 * Draws the base layout's content turned 90 degrees anticlockwise. The canvas is moved to its
 * bottom-left corner and rotated, then restored in finally even if drawing throws.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.annotation.NonNull;

public class RotatedOverlayRenderer extends TextBasedLayout {

    public RotatedOverlayRenderer() {
    }

    @Override
    public void drawRotated(@NonNull Canvas canvas) {
        try {
            canvas.save();
            canvas.translate(0, canvas.getHeight());

            canvas.rotate(-90.f);

            super.drawRotated(canvas);
        } finally {
            canvas.restore();
        }
    }


}
