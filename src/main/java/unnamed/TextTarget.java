/*
 * measureText writes the text's bounds into the Rect the caller passes.
 */
package unnamed;

import android.graphics.Rect;

/**
 * A font made for one text style: measures text and is passed to drawText.
 */
public interface TextTarget extends Closeable2 {
    void measureText(String text, Rect bounds);
}
