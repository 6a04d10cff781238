package unnamed;

public class FloatRange extends NumericRange<Float> {
    /**
     * The default range is 0..0.
     */
    public FloatRange() {
        this(0.0f, 0.0f);
    }

    public FloatRange(Float min, Float max) {
        super(min, max, TypeConverters.floatConverter);
    }

    public FloatRange(final FloatRange source) {
        super(source, TypeConverters.floatConverter);
    }

    @Override
    public MutableSeries<Float> clone() {
        return new FloatRange(this);
    }

    @Override
    public boolean isZero() {
        return getDiff() == 0f;
    }

    /**
     * When isZero() is true, each bound grows by its own value times its factor; otherwise both
     * grow by diff. For bounds 2..6, diff 4 and factors 0.5, the result is 0..8.
     */
    @Override
    public void offsetBy(double from, double to) {
        float diff = getDiff();
        boolean isZero = isZero();

        float min = getMin() - (isZero ? getMin() : diff) * (float) from;
        float max = getMax() + (isZero ? getMax() : diff) * (float) to;

        updateBounds(min, max);
    }
}
