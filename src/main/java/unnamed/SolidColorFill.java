/*
 * A fill style of a single color. It counts as visible only when the color's alpha is above zero,
 * it sets a Paint to fill with the color passed through ColorUtils.withAlpha, and it equals
 * another instance of exactly this class with the same color.
 */
package unnamed;

import android.graphics.Paint;

public class SolidColorFill extends PaintStyle {
    public final int color;

    public SolidColorFill(int color) {
        this.color = color;
    }

    @Override
    public boolean isVisible() {
        return ColorUtils.getAlpha(color) > 0;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public void applyPaintWithAlpha(Paint paint, float alpha, int left, int top, int width, int height) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ColorUtils.withAlpha(color, alpha));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o==null) {
            return false;
        }
        // An exact class check, so a subclass instance never equals a SolidColorFill, even with
        // the same color.
        if (SolidColorFill.class != o.getClass()) {
            return false;
        }

        final SolidColorFill that = (SolidColorFill) o;
        return color == that.color;
    }

    @Override
    public int hashCode() {
        // The color itself is the hash, which matches equals comparing only color.
        return color;
    }
}
