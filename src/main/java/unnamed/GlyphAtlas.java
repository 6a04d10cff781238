/*
 * Renders a set of characters in one typeface, white on black, into a square bitmap. The bitmap is
 * turned into a GL texture, and each glyph's cell is recorded in normalized texture coordinates.
 * The constructor first shrinks the text size until rows fit, lays glyphs left to right, wraps
 * them into rows and then recycles the bitmap. measureText sizes a string from the stored widths.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import java.util.Arrays;

public final class GlyphAtlas extends BitmapBase {

    public static final String PRINTABLE_CHARS;

    static {
        final StringBuilder sb = new StringBuilder(94);
        // Codes 32 through 125, which is 94 characters starting at the space, because the upper
        // bound is exclusive.
        for (int i = 32; i < 126; i++) {
            sb.append((char) i);
        }
        PRINTABLE_CHARS = sb.toString();
    }

    public final String characters;

    public final float textSize;

    public final float lineHeight;

    /**
     * Four floats per character, in string order: left, top, width and height, each divided by the
     * texture size.
     */
    public final float[] glyphCoords;

    public final GlTexture texture;

    public final int[] textureSize = new int[2];

    public final Typeface typeface;

    public GlyphAtlas(final Typeface typeface) {
        this(typeface, PRINTABLE_CHARS, 1024);
    }

    public GlyphAtlas(final Typeface typeface, final String characters, final int textureSize) {
        this.typeface = typeface;
        this.characters = characters;

        final int charCount = characters.length();

        this.textureSize[0] = textureSize;
        this.textureSize[1] = textureSize;

        final int textureWidth = this.textureSize[0];
        final int textureHeight = this.textureSize[1];

        this.glyphCoords = new float[charCount * 4];
        // Side of a square cell if the area were shared evenly; the integer division happens
        // before the root is taken. For 1024 and 94 characters: 1048576 / 94 = 11155, whose square
        // root is about 105.6, used as both the starting size and the target line height.
        final float approxYBins = (float) Math.sqrt((float) (textureWidth * textureHeight / charCount));

        final Paint paint = new Paint();
        final Paint.FontMetrics metrics = new Paint.FontMetrics();

        paint.setTypeface(typeface);
        paint.setAntiAlias(true);
        this.textSize = fitTextSize(paint, metrics, approxYBins, approxYBins);

        // metrics.top is negative, so y starts at the ascent as a positive distance; each row's
        // cell top is y, and its baseline is drawn one ascent below that.
        float y = -metrics.top;
        this.lineHeight = metrics.bottom + y;

        final Bitmap bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFF000000);
        paint.setColor(0xFFFFFFFF);

        final float top = y;

        float x = 0;
        int index = 0;

        final float[] widths = new float[1];
        final char[] c = new char[1];

        for (int i = 0; i < charCount; i++) {
            c[0] = characters.charAt(i);

            paint.getTextWidths(c, 0, 1, widths);

            final float width = widths[0];
            // Wraps before any glyph that would reach or pass the right edge, starting a new row
            // one lineHeight lower.
            if (x + width >= textureWidth) {
                y += lineHeight;
                x = 0;
            }

            canvas.drawText(c, 0, 1, x, y + top, paint);

            glyphCoords[index++] = x / textureWidth;
            glyphCoords[index++] = y / textureHeight;
            glyphCoords[index++] = width / textureWidth;
            glyphCoords[index++] = lineHeight / textureHeight;

            x += width;
        }

        texture = new GlTexture(bitmap);
        texture.incrementRefCount();
        bitmap.recycle();
    }

    @SuppressWarnings("SameParameterValue")
    public float scaleFor(final float textHeight) {
        return textSize / textHeight;
    }

    public float fitTextSize(final Paint paint, final Paint.FontMetrics metrics, final float targetHeight, final float textSize) {
        paint.setTextSize(textSize);
        paint.getFontMetrics(metrics);

        final float lineHeight = metrics.bottom - metrics.top;

        // Shrinks by one whole unit per recursive call until the line height fits the target;
        // starting at 105.6, it tries 104.6, then 103.6, and so on.
        return lineHeight > targetHeight ? fitTextSize(paint, metrics, targetHeight, textSize - 1) : textSize;
    }

    public void measureText(final String text, final float h, final Rect outRect) {
        final int length = text.length();
        float width = 0;

        for (int i = 0; i < length; ++i) {
            final char c = text.charAt(i);
            final int charIndex = characters.indexOf(c);
            if (charIndex < 0) {
                continue;
            }
            width += glyphCoords[charIndex * 4 + 2];
        }

        // The summed normalized widths are turned back into texture pixels and divided by h, and
        // so is the height; characters not in the atlas add nothing. With widths summing to 0.05
        // on a 1024 texture and h of 2, the width is 25 after truncating 25.6.
        outRect.set(0, 0, (int) (width * textureSize[0] / h), (int) (lineHeight / h));
    }

    @Override
    public void disposeInternal() {
        // Releases the reference taken in the constructor before disposing of the texture.
        texture.decrementRefCount();
        texture.dispose();
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GlyphAtlas.class != o.getClass()) {
            return false;
        }

        final GlyphAtlas that = (GlyphAtlas) o;

        return characters.equals(that.characters)
                && typeface.equals(that.typeface)
                && Arrays.equals(textureSize, that.textureSize);
    }

    @Override
    public int hashCode() {
        int result = characters.hashCode();
        result = 31 * result + (typeface.hashCode());
        result = 31 * result + Arrays.hashCode(textureSize);
        return result;
    }
}
