/*
 * Sizes a replacement span from emoji metadata by scaling the metadata's width to the paint's font
 * height. It caches the scale and the resulting width for later use.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import androidx.emoji2.text.EmojiMetadata;

public abstract class MetadataReplacementSpan extends ReplacementSpan {

    public final EmojiMetadata metadata;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * Stays -1 until getSize first runs.
     */
    public short cachedSize = -1;
    public float scale = 1;

    public MetadataReplacementSpan(EmojiMetadata metadata) {
        Preconditions.checkNotNull(metadata, "metadata cannot be null");
        this.metadata = metadata;
    }

    public final EmojiMetadata getMetadata() {
        return metadata;
    }

    public final int getCachedSize() {
        return cachedSize;
    }

    @Override
    public int getSize(Paint paint, @SuppressLint("UnknownNullness") CharSequence text, int start, int end,
            Paint.FontMetricsInt fm) {
        paint.getFontMetricsInt(fontMetrics);

        // Ascent -40 and descent 10 give a height of 50. With a metadata height of 100 the scale
        // is 0.5, so a width of 120 gives cachedSize 60, with any fraction truncated by the short
        // cast.
        scale = Math.abs(fontMetrics.descent - fontMetrics.ascent) * 1.0f / metadata.getHeight();
        metadata.getHeight();
        cachedSize = (short) (metadata.getWidth() * scale);
        if (fm != null) {
            // Copies the paint's metrics so the line keeps the surrounding text's height.
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;

            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }
        return cachedSize; // advance width
    }

}
