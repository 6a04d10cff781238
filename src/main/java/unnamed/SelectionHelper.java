/*
 * Static utility that maps the two saved ends onto the platform Selection calls, choosing between
 * the range form and the caret form.
 */
package unnamed;

import android.text.Selection;
import android.text.Spannable;

/**
 * Puts a saved selection back on a spannable after its text was processed: both ends when both
 * are set, otherwise the one that is (a negative end means none).
 */
public final class SelectionHelper {
    public static void updateSelection(Spannable spannable, int start, int end) {
        // Zero counts as set, so start 0 and end 0 give an empty range at the beginning.
        if (start >= 0 && end >= 0) {
            Selection.setSelection(spannable, start, end);
        } else if (start >= 0) {
            // Only start set: start 5 and end -1 place the caret at 5.
            Selection.setSelection(spannable, start);
        } else if (end >= 0) {
            Selection.setSelection(spannable, end);
        }
    }
}
