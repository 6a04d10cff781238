package unnamed;

public class LongRange extends NumericRange<Long> {

    public LongRange() {
        this(0L, 0L);
    }

    public LongRange(Long min, Long max) {
        super(min, max, TypeConverters.longConverter);
    }

    public LongRange(LongRange source) {
        super(source, TypeConverters.longConverter);
    }

    /**
     * With a zero min, the growth bases come from getMin and getMax instead. The long casts
     * truncate, e.g. 15 times 0.1 gives 1.
     */
    @Override
    public void offsetBy(double growBy, double shrinkBy) {
        long min = getDiff();
        long max = getMin();

        double minBy = min == 0L ? getMin() : min;
        double maxBy = min == 0L ? getMax() : min;

        min = max - (long)(minBy * growBy);
        max = getMax() + (long)(maxBy * shrinkBy);

        updateBounds(min, max);
    }

    @Override
    public MutableSeries<Long> clone() {
        return new LongRange(this);
    }
}
