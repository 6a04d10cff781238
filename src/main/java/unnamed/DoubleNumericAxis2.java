/*
 * A numeric axis over double values. Its constructors chain from a Context to a default listener
 * and then to a default visible range of 0 to 10, and finally install numeric formatting, range
 * calculation, labeling and tick generation. The scale mode is kept in an observable value that
 * starts at None and is read back by getScaleMode. Values are converted to and from double by
 * boxing to Double and by unboxing through Number.
 */
package unnamed;

import android.content.Context;

public class DoubleNumericAxis2 extends AxisBase<Double> implements AxisWithRenderer {

    public final ObservableValue<com.ixvevio.charting.visuals.axes.AxisScaleMode> alignment = new ObjectValue<com.ixvevio.charting.visuals.axes.AxisScaleMode>(changeListener, com.ixvevio.charting.visuals.axes.AxisScaleMode.None);

    public DoubleNumericAxis2(final Context context) {
        this(new DefaultModifierEventListener(context));
    }

    public DoubleNumericAxis2(final ModifierEventListener listener) {
        this(new DoubleRange(0.0, 10.0), listener);
    }

    public DoubleNumericAxis2(final MutableSeries<Double> defaultInterval, final ModifierEventListener listener) {
        super(defaultInterval, listener);
        // These run after the base constructor. The label pattern allows one more fractional digit
        // than the cursor pattern, and five minor ticks fall between majors.
        textFormatting.setValueIfEnabled("0.###");
        cursorTextFormatting.setValueIfEnabled("0.##");
        minorsPerMajor.setValueIfEnabled(5);
        this.setRangeCalculationHelper(new NumericRangeCalculator());
        this.setLabelProvider(new DefaultRenderDataProvider());
        this.setTickProvider(new NumericTickProvider());
    }

    @Override
    public final com.ixvevio.charting.visuals.axes.AxisScaleMode getScaleMode() {
        return alignment.getValue();
    }

    public final void setAxisAlignment(final com.ixvevio.charting.visuals.axes.AxisScaleMode axisAlignment) {
        alignment.setValueAndDisableNotifications(axisAlignment);
    }

    @Override
    public final Comparable toComparable(double value) {
        return value;
    }

    @Override
    public final double toDouble(Comparable value) {
        // Any argument that is not a Number fails the cast with ClassCastException.
        return ((Number) value).doubleValue();
    }

    @Override
    public final Class<Double> getValueType() {
        return Double.class;
    }

    @Override
    public Class<? extends MutableSeries<Double>> getDefaultRangeType() {
        return DoubleRange.class;
    }
}
