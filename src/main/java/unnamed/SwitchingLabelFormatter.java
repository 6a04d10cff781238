/*
 * Delegates label formatting to a ValueFormatter that the subclass builds for the axis's scale
 * mode. The constructor starts with None. Each updateFormatter call rebuilds the delegate only
 * when the axis mode has changed and then updates it with the axis. Labels follow the axis only
 * after that call.
 */
package unnamed;

/**
 * Label formatter which switches the underlying {@link ValueFormatter}
 * when the mode reported by the axis changes.
 */
public abstract class SwitchingLabelFormatter<T extends AxisWithRenderer> extends LabelFormatterBase<T> {
    public com.ixvevio.charting.visuals.axes.AxisScaleMode labelStyle;
    public ValueFormatter<T> formatter;

    public SwitchingLabelFormatter() {
        // createFormatter runs inside the constructor, before any subclass fields are initialised.
        formatter = createFormatter(labelStyle = com.ixvevio.charting.visuals.axes.AxisScaleMode.None);
    }

    public abstract ValueFormatter<T> createFormatter(com.ixvevio.charting.visuals.axes.AxisScaleMode labelStyle);

    @Override
    public CharSequence formatCursorLabel(double value) {
        return formatter.formatCursorLabel(value);
    }

    @Override
    public void updateFormatter(T axis) {
        com.ixvevio.charting.visuals.axes.AxisScaleMode newLabelStyle = axis.getScaleMode();
        if (labelStyle != newLabelStyle) {
            formatter = createFormatter(newLabelStyle);
            labelStyle = newLabelStyle;
        }
        // The delegate is updated on every call, whether or not it was just replaced.
        formatter.updateFormatter(axis);
    }

    @Override
    public CharSequence formatLabel(double value) {
        return formatter.formatLabel(value);
    }
}
