/*
 * Measures text with a Paint that a FontStyle configures once at construction. Measurers are equal
 * when their paints have the same text size and typeface, and they hash on the same two values.
 * close only calls dispose, which does nothing.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * Class for measuring text width using provided paint parameters
 */
public class TextMeasurer implements TextTarget
{
    public final Paint paint = new Paint();

    public TextMeasurer(FontStyle series)
    { series.applyTo(paint); }

    @Override
    public void measureText(@NonNull final String text, @NonNull final Rect bounds)
    {
        // Width is the measured advance cut to an int. Height is the text size, not the glyph
        // bounds; for example, size 12.7 gives 12.
        bounds.set(0, 0, (int)paint.measureText(text), (int)paint.getTextSize());
    }

    @Override
    public void dispose(){}

    @Override
    public void close()
    { dispose(); }

    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || TextMeasurer.class != o.getClass()) return false;

        final TextMeasurer that = (TextMeasurer)o;
        return Float.compare(that.paint.getTextSize(), paint.getTextSize()) == 0 &&
                paint.getTypeface().equals(that.paint.getTypeface());
    }

    @Override
    public int hashCode()
    {
        int result = paint.getTypeface().hashCode();
        // Both +0.0 and -0.0 compare equal to +0.0f here and hash as 0.
        result = 31 * result + (paint.getTextSize() != +0.0f ? Float.floatToIntBits(paint.getTextSize()) : 0);
        return result;
    }
}
