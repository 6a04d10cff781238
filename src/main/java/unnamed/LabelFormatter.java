/*
 * Formats an axis label as the state's minLabel and returns null for a null state.
 */
package unnamed;

public final class LabelFormatter implements AxisLabelFormatter {

    @Override
    public CharSequence format(AxisLabelState axisLabelState) {
        return axisLabelState == null ? null : axisLabelState.minLabel;
    }
}
