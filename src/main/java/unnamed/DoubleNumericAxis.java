package unnamed;

import androidx.annotation.NonNull;

public class DoubleNumericAxis extends NumericAxisBase<Double> implements AxisWithRenderer {

  /**
   * Starts at None. getRenderer returns the current value of this property.
   */
  public final ObservableValue<com.ixvevio.charting.visuals.axes.AxisScaleMode> axisAlignmentProperty = new ObjectValue<>(this.owner,
      com.ixvevio.charting.visuals.axes.AxisScaleMode.None);

  @Override
  public final com.ixvevio.charting.visuals.axes.AxisScaleMode getRenderer() {
    return this.axisAlignmentProperty.getValue();
  }



  public DoubleNumericAxis() {
    // The default visible range is 0 to 10.
    this(new DoubleRange(0.0d, 10.0d));
  }

  public DoubleNumericAxis(MutableSeries<Double> dataRange) {
    super(dataRange);
    labelFormatter.setFormat("0.###");
    cursorFormatter.setFormat("0.##");

    setLabelProvider(new NumericLabelProvider());
    setTickProvider(new NumericTickProvider());
    setMinorTickProvider(new NumericMinorTickProvider());
  }

  @Override
  public final Comparable toComparable(double value) {
    return Double.valueOf(value);
  }

  @Override
  public final double toDouble(Comparable value) {
    // Any Number is accepted. Other types throw ClassCastException.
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
