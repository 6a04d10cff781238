/*
 * Converts Java data into native vectors: float values are copied one by one, and text fragments
 * are split into parallel normal and superscript string vectors. The static block loads the native
 * library when the class initializes, before any method here runs. Both methods clear their
 * outputs first, so the outputs reflect only the latest input.
 */
package unnamed;

import android.text.Spanned;
import android.text.style.SuperscriptSpan;

import com.ixvevio.charting3d.interop.Vectorf;
import com.ixvevio.charting3d.interop.Vectorwstr;
import com.ixvevio.core.model.FloatValues;

import java.util.List;

public class VectorUtil {
    static {
        NativeLoader.load();
    }

    public static void copyToVector(FloatValues fromVector, Vectorf toVector) {
        toVector.clear();

        for (int i = 0, len = fromVector.size(); i < len; i++) {
            toVector.add(fromVector.get(i));
        }
    }

    public static void splitSuperscriptText(List<? extends CharSequence> fromVector, Vectorwstr toNormalText, Vectorwstr toSuperscriptText) {

        toNormalText.clear();
        toSuperscriptText.clear();

        // Each fragment adds exactly one entry to both outputs, keeping them index-aligned with
        // the input list.
        for (int i = 0, len = fromVector.size(); i < len; i++) {

            CharSequence fragment = fromVector.get(i);
            String normalStr;

            if (fragment instanceof String) {
                normalStr = (String) fragment;
            } else if (fragment instanceof Spanned) {

                Spanned span = (Spanned) fragment;

                int end = span.length();
                SuperscriptSpan[] spans = span.getSpans(0, end, SuperscriptSpan.class);
                int spansLength = spans.length;

                // Only the start of the first span returned by getSpans is used: text before it is
                // normal and everything from it to the end is superscript; e.g. "m2" with a span
                // on "2" gives "m" and "2".
                if (spansLength > 0) {
                    int start = span.getSpanStart(spans[0]);
                    normalStr = span.subSequence(0, start).toString();
                    toNormalText.add(normalStr);
                    toSuperscriptText.add(span.subSequence(start, end).toString());
                    // Skips the shared adds below, which would otherwise append a second pair for
                    // this fragment.
                    continue;
                } else {
                    normalStr = span.toString();
                }
            } else {
                // Any other CharSequence is flattened with toString and treated as having no
                // superscript.
                normalStr = fragment.toString();
            }

            toNormalText.add(normalStr);
            // Fragments without a superscript span get an empty superscript entry to stay aligned.
            toSuperscriptText.add("");
        }
    }
}
