package unnamed;

/**
 * Double range, the sibling of FloatRange, LongRange and IntegerRange.
 */
public class DoubleRange extends NumericRange<Double> {
    /**
     * The default range is 0..0.
     */
    public DoubleRange() {
        this(0d, 0d);
    }

    public DoubleRange(Double min, Double max) {
        super(min, max, TypeConverters.doubleConverter);
    }

    public DoubleRange(final DoubleRange source) {
        super(source, TypeConverters.doubleConverter);
    }

    @Override
    public MutableSeries<Double> clone() {
        return new DoubleRange(this);
    }

    /**
     * When isZero() is true, each bound grows by its own value times its factor; otherwise both
     * grow by the range's length, as FloatRange does.
     */
    @Override
    public void offsetBy(double from, double to) {
        double diff = getDiff();
        boolean isZero = isZero();

        double min = getMin() - (isZero ? getMin() : diff) * from;
        double max = getMax() + (isZero ? getMax() : diff) * to;

        updateBounds(min, max);
    }
}
