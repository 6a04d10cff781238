package unnamed;

import java.util.Date;

public class DateRangeValue extends AbstractRange<Date> {

    /**
     * Both bounds start at MAX_DATE, so the default range has zero width.
     */
    public DateRangeValue() {
        this(CalendarIntervals.MAX_DATE, CalendarIntervals.MAX_DATE);
    }

    public DateRangeValue(Date min, Date max) {
        super(min, max, TypeConverters.dateConverter);
    }

    public DateRangeValue(AbstractRange<Date> x) {
        super(x, TypeConverters.dateConverter);
    }

    @Override
    public void offsetBy(double lower, double higher) {
        // The range stays unchanged unless both getMin() and getMax() pass the check.
        if (!Checks.isValidValue(getMin()) || !Checks.isValidValue(getMax())) {
            return;
        }

        final long diff = getDiff().getTime();
        final boolean zero = isZero();
        // Each bound moves by a fraction of its own time if the range has zero length, else of the
        // length; e.g. max 1000 ms, higher 0.1, zero length gives 1100.
        final long newMax = (long) (getMax().getTime() + higher * (zero ? getMax().getTime() : diff));
        final long newMin = (long) (getMin().getTime() - lower * (zero ? getMin().getTime() : diff));
        // Shifts that go past the fixed limit or below zero are dropped, not clamped.
        if (newMax > 315555177599999L || newMin < 0) {
            return;
        }
        // The smaller time always becomes the first bound.
        updateBounds(newMin < newMax ? new Date(newMin) : new Date(newMax),
                newMin < newMax ? new Date(newMax) : new Date(newMin));
    }

    @Override
    public double getMaxAsDouble() {
        return getMax().getTime();
    }

    @Override
    public MutableSeries<Date> clone() {
        return new DateRangeValue(this);
    }

    @Override
    public double getMinAsDouble() {
        return getMin().getTime();
    }
}
