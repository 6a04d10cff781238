/*
 * A single-method interface, so a lambda can act as the formatter.
 */
package unnamed;

/**
 * Gives the text shown for an axis label state.
 */
public interface AxisLabelFormatter {
    CharSequence format(AxisLabelState axisLabelState);
}
