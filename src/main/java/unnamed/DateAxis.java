/*
 * A chart axis whose values are Dates, held as doubles of epoch milliseconds. The constructor
 * wires in date-specific helpers for range calculation, ticks and labels. The conversions between
 * doubles and Dates truncate to whole milliseconds.
 */
package unnamed;

import android.content.Context;

import java.util.Date;

/**
 * An axis of dates: values are milliseconds since the epoch, ticks fall on whole time steps and
 * labels show dates (and times of day for short ranges).
 */
public class DateAxis extends AxisBase<Date> {
    public DateAxis(Context context) {
        // The default visible range is the first ten days of 1970.
        this(new DateRangeValue(new Date(0), new Date(10 * DateTickProvider.DAY)), context);
    }

    public DateAxis(MutableSeries<Date> visibleRange, Context context) {
        super(visibleRange, new DefaultModifierEventListener(context));
        // No pattern of its own: the label provider picks one by the tick step.
        setTextFormatting(null);
        setCursorTextFormatting(null);
        setRangeCalculationHelper(new DateRangeCalculator());
        setTickProvider(new DateTickProvider());
        setLabelProvider(new DateLabelProvider());
    }

    @Override
    public final Comparable toComparable(double value) {
        // The cast truncates toward zero, so 1500.9 becomes 1500 ms.
        return new Date((long) value);
    }

    @Override
    public final double toDouble(Comparable value) {
        return Checks.toDouble(value);
    }

    @Override
    public final Class<Date> getValueType() {
        return Date.class;
    }

    @Override
    public final Class<? extends MutableSeries<Date>> getDefaultRangeType() {
        // Gives DateRangeValue as the range type, the same class the default constructor builds.
        return DateRangeValue.class;
    }
}
