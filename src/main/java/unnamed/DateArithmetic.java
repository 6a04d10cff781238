/*
 * Implements the calculator over java.util.Date by working on its count of milliseconds. Each
 * operation reads getTime, does long arithmetic and wraps the result in a new Date, so the input
 * Dates are never changed.
 */
package unnamed;

import java.util.Date;

/**
 * Date arithmetic for the generic ranges, lists and data series (see IntegerMath).
 */
public final class DateArithmetic implements CoordinateCalculator<Date> {
    @Override
    public Date maxValue() {
        return new Date(Long.MAX_VALUE);
    }

    @Override
    public Date minValue() {
        return new Date(Long.MIN_VALUE);
    }

    @Override
    public Date zero() {
        return new Date(0);
    }

    @Override
    public Date fromDouble(final double value) {
        // A non-finite double gives null rather than a Date, and a finite one is truncated toward
        // zero to whole milliseconds.
        return Checks.isFinite(value) ? new Date((long) value) : null;
    }

    @Override
    public double toDouble(final Date value) {
        return value.getTime();
    }

    @Override
    public Date scaleByDouble(final Date value, final double factor) {
        // The product is truncated: 1000 ms scaled by 0.0015 is 1.5, which becomes 1 ms.
        return new Date((long) (value.getTime() * factor));
    }

    @Override
    public Date multiply(final Date value, final int factor) {
        return new Date(value.getTime() * factor);
    }

    @Override
    public Date add(final Date value, final Date other) {
        return new Date(value.getTime() + other.getTime());
    }

    @Override
    public Date subtract(final Date value, final Date other) {
        return new Date(value.getTime() - other.getTime());
    }

    @Override
    public Date next(final Date value) {
        // One millisecond is the smallest step a Date can take.
        return new Date(value.getTime() + 1);
    }

    @Override
    public Date max(final Date value, final Date other) {
        // Equal dates return other, here and in min.
        return compare(value, other) <= 0 ? other : value;
    }

    @Override
    public Date min(final Date value, final Date other) {
        return compare(value, other) >= 0 ? other : value;
    }

    @Override
    public int compare(final Date value, final Date other) {
        return value.compareTo(other);
    }
}
