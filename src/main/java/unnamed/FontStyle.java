/*
 * Immutable text style. It can be copied onto a Paint for drawing and measuring, or onto a
 * TextView for display, and compares by value so equal styles are detected. The enabled flag takes
 * part in equals and hashCode, but neither applyTo method applies it.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text style: typeface, size in pixels, colour and whether text is drawn.
 */
public final class FontStyle {
    public final Typeface typeface;
    public final float size;
    public final int textColor;
    public final boolean enabled;

    public FontStyle(Typeface typeface, float size, int textColor, boolean enabled) {
        this.typeface = typeface;
        this.size = size;
        this.textColor = textColor;
        this.enabled = enabled;
    }

    public FontStyle(float size, int textColor) {
        this(Typeface.DEFAULT, size, textColor, true);
    }

    /**
     * Sets the paint up to draw and measure text in this style.
     */
    public void applyTo(Paint paint) {
        paint.setTypeface(typeface);
        paint.setTextSize(size);
        paint.setColor(textColor);
        // Anti-aliasing is always switched on, overwriting any earlier setting on the paint.
        paint.setAntiAlias(true);
    }

    /**
     * Shows the view's text in this style; the size is in pixels.
     */
    public void applyTo(TextView view) {
        view.setTypeface(typeface);
        // COMPLEX_UNIT_PX keeps size in raw pixels; the one-argument setTextSize would read it as
        // scaled pixels.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        view.setTextColor(textColor);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || FontStyle.class != o.getClass()) return false;
        FontStyle that = (FontStyle) o;
        // Float.compare treats two NaN sizes as equal and 0f as unequal to -0f, which matches
        // floatToIntBits in hashCode.
        return Float.compare(that.size, size) == 0 && textColor == that.textColor && enabled == that.enabled
                && (typeface == null ? that.typeface == null : typeface.equals(that.typeface));
    }

    @Override
    public int hashCode() {
        int result = typeface != null ? typeface.hashCode() : 0;
        result = 31 * result + Float.floatToIntBits(size);
        result = 31 * result + textColor;
        return 31 * result + (enabled ? 1 : 0);
    }
}
