package unnamed;

import android.content.Context;

public class LogarithmicAxis extends DoubleNumericAxis implements DoubleValued {
    public final DoubleProperty valueProvider;

    /**
     * Get the base of the logarithm of this axis
     */
    @Override
    public final double getValue() {
        return this.valueProvider.getValue();
    }

    /**
     * Set the base of the logarithm of this axis
     */
    @Override
    public final void setValue(final double value) {
        this.valueProvider.setValue(value);
    }

    public LogarithmicAxis(Context context) {
        // The default visible range runs from 0.1 to 100.
        this(new DoubleRange(0.1d, 100d), context);
    }

    public LogarithmicAxis(final MutableSeries<Double> initialRange, final Context context) {
        super(initialRange, context);
        // The logarithm base starts at 10, and changes are reported through changeListener.
        valueProvider = new RangeCalculator(changeListener, 10d);

        setTextFormatting("0.##E+0");
        setCursorTextFormatting("0.##E+0");
        setRangeCalculationHelper(new LogRangeCalculator());
        setAnimator(new LogAxisAnimator());
        setTickProvider(new AxisTickProvider());
        setLabelProvider(new DefaultSeriesStore());
    }

    @Override
    public DataScale createCoordinateCalculator(CoordinateParams a, double min, double max) {
        // Each new calculator uses the base that is current when it is created.
        return CoordinateCalculatorFactory.createLogarithmicCalculator(a, min, max, getValue());
    }

    @Override
    public boolean isValidRange(MutableSeries<?> r) {
        // the range is only valid if both values have the same sign
        return super.isValidRange(r) && (Math.signum(r.getMinAsDouble()) == Math.signum(r.getMaxAsDouble()));
    }
}
