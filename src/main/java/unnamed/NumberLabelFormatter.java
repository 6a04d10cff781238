/*
 * Formatting contract with separate outputs for tick labels and cursor labels of the same value.
 */
package unnamed;

/**
 * Turns an axis value into the text of its tick label and of its cursor label.
 */
public interface NumberLabelFormatter {
    CharSequence formatLabel(double value);

    CharSequence formatCursorLabel(double value);
}
