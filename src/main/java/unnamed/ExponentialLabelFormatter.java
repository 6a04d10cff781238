/*
 * Formats axis and cursor labels with the base decimal formatter, then rewrites scientific
 * notation so the exponent is drawn as superscript, optionally showing "x10" in place of the
 * exponent letter.
 */
package unnamed;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.SuperscriptSpan;

public class ExponentialLabelFormatter<T extends Axis2> extends DecimalLabelFormatterBase<T> {
    public final boolean useX10;

    public ExponentialLabelFormatter(boolean useX10) {
        this.useX10 = useX10;
    }

    @Override
    public CharSequence formatLabel(double v) {
        CharSequence label = super.formatLabel(v);
        return superscriptExponent(label, useX10);
    }

    @Override
    public CharSequence formatCursorLabel(double v) {
        CharSequence label = super.formatCursorLabel(v);
        return superscriptExponent(label, useX10);
    }


    /**
     * Returns the index of the first 'e' or 'E', or -1. Any later occurrence is ignored.
     */
    public static int indexOfExponent(CharSequence label) {
        int labelLength = label.length();
        for (int i = 0; i < labelLength; i++) {
            char c = label.charAt(i);
            if (c == 'e'|| c=='E'){
                return i;
            }
        }
        return -1;
    }

    /** Replaces the exponent marker and renders the exponent digits as superscript. */
    public static CharSequence superscriptExponent(CharSequence label, boolean useX10) {
        int exponent = indexOfExponent(label);
        // A label without an exponent letter is returned as the same object, without any spans.
        if (exponent == -1) {
            return label;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder();
        CharSequence first = label.subSequence(0, exponent);
        CharSequence second = label.subSequence(exponent + 1, label.length());
        CharSequence exponentNotation = useX10
                ? "x10"
                : String.valueOf(label.charAt(exponent));
        sb.append(first).append(exponentNotation).append(second);
        // Example: "1.5E3" with useX10 becomes "1.5x103". start is 3 + 3 = 6 and end is 7, so only
        // "3" is superscript. A sign after the letter, as in "2E-4", is superscripted together
        // with the digits.
        int start = first.length() + exponentNotation.length();
        int end = start + second.length();
        sb.setSpan(new SuperscriptSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }
}
