/*
 * Configures a Paint from two colours and two ints; applyPaint() passes full opacity 1 to the
 * abstract variant.
 */
package unnamed;

import android.graphics.Paint;

public abstract class PaintStyle extends BaseToggle {

	public abstract void applyPaintWithAlpha(Paint paint, float opacity, int color1, int color2, int r1, int r2);

	public final void applyPaint( Paint paint, int color1, int color2, int r1, int r2) {
		applyPaintWithAlpha(paint,1f,color1,color2,r1,r2);
	}

	public abstract int getColor();
}
