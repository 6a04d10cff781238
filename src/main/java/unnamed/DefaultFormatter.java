package unnamed;

import java.text.DecimalFormat;

/**
 * Plain decimal axis labels: up to two decimals on ticks and four on the cursor.
 */
public class DefaultFormatter<T extends Axis2> extends LabelFormatterBase<T> {
    public final DecimalFormat labelFormat = new DecimalFormat("0.##");
    public final DecimalFormat cursorLabelFormat = new DecimalFormat("0.####");

    @Override
    public CharSequence formatLabel(double value) {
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
