package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class DoubleNumericAxis extends AxisBase<Double> implements AxisWithRenderer {

  /**
   * Starts at None; setAxisAlignment writes this property and getScaleMode reads it.
   */
  public final ObservableValue<com.ixvevio.charting.visuals.axes.AxisScaleMode> axisAlignmentProperty = new ObjectValue<>(this.changeListener,
      com.ixvevio.charting.visuals.axes.AxisScaleMode.None);

  @Override
  public final com.ixvevio.charting.visuals.axes.AxisScaleMode getScaleMode() {
    return this.axisAlignmentProperty.getValue();
  }



  public DoubleNumericAxis(Context context) {
    this(new DoubleRange(0.0d, 10.0d), context);
  }

  public DoubleNumericAxis(MutableSeries<Double> dataRange, Context context) {
    super(dataRange, new DefaultModifierEventListener(context));
    // "0.###" shows up to three decimals and drops trailing zeros, so 2.5 shows as 2.5; cursor
    // text keeps at most two decimals.
    setTextFormatting("0.###");
    setCursorTextFormatting("0.##");

    setRangeCalculationHelper(new NumericRangeCalculator());
    setTickProvider(new NumericTickProvider());
    setLabelProvider(new DefaultRenderDataProvider());
  }

  @Override
  public final Comparable toComparable(double value) {
    return Double.valueOf(value);
  }

  @Override
  public final double toDouble(Comparable value) {
    // The value must be a Number; any other Comparable throws ClassCastException.
    return ((Number) value).doubleValue();
  }

  public final void setAxisAlignment(@NonNull com.ixvevio.charting.visuals.axes.AxisScaleMode axisAlignment) {
    this.axisAlignmentProperty.setValue(axisAlignment);
  }

  @Override
  public final Class<Double> getValueType() {
    return Double.class;
  }

  @Override
  public final Class<? extends MutableSeries<Double>> getDefaultRangeType() {
    return DoubleRange.class;
  }
}
