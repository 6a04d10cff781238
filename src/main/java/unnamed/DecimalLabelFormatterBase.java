/*
 * Gives axis label formatters two scientific-notation patterns: 12345 prints as 1.23E4 for ticks
 * and as 1.2345E4 for the cursor.
 */
package unnamed;

import java.text.DecimalFormat;

/**
 * Formats values in scientific notation (mantissa, 'E', exponent), with more digits for the
 * cursor label than for the tick label.
 */
public abstract class DecimalLabelFormatterBase<T extends Axis2> extends LabelFormatterBase<T> {
    public final DecimalFormat labelFormat = new DecimalFormat("0.##E0");
    public final DecimalFormat cursorLabelFormat = new DecimalFormat("0.####E0");

    @Override
    public CharSequence formatLabel(double value) {
        // DecimalFormat keeps state while formatting, so each call locks its own instance.
        synchronized (labelFormat) {
            return labelFormat.format(value);
        }
    }

    @Override
    public CharSequence formatCursorLabel(double value) {
        synchronized (cursorLabelFormat) {
            return cursorLabelFormat.format(value);
        }
    }
}
