/*
 * Makes tick and cursor labels for a date axis. setServiceLocator must find the axis before any
 * label is asked for, and reset drops the axis again. Each label puts the axis's text or cursor
 * format on the shared formatter, turns the value into a Date of whole milliseconds, and formats
 * it at the level chosen from the major tick step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Labels of a date axis: the date alone while the major ticks are whole days or more apart, the
 * date and time of day for finer ticks (DateFormatter levels 4 and 5), or the axis's own text
 * format when it sets one.
 */
public class DateLabelProvider implements LabelProvider {
    public static final int DATE_LEVEL = 4;
    public static final int TIME_LEVEL = 5;

    public final DateTimeFormatSettings formatter;
    public final List<CharSequence> labels = new ArrayList<>();
    public AxisCore<?> axis;

    public DateLabelProvider() {
        this(new DateFormatter(Locale.getDefault(), TimeZone.getDefault()));
    }

    public DateLabelProvider(DateTimeFormatSettings formatter) {
        this.formatter = formatter;
    }

    @Override
    public void setServiceLocator(AttachContext services) {
        axis = Preconditions.cast(services.getService(Axis2.class), AxisCore.class);
    }

    @Override
    public void reset() {
        axis = null;
    }

    @Override
    public boolean isInitialized() {
        return axis != null;
    }

    public final int getLevel() {
        TickProvider ticks = axis.getTickProvider();
        // A step under a day needs the time of day, so six-hour majors give level 5 and two-day
        // majors give level 4; with no tick provider, level 4 is used.
        return ticks != null && ticks.majorDelta < DateTickProvider.DAY ? TIME_LEVEL : DATE_LEVEL;
    }

    @Override
    public CharSequence getLabel(Comparable dataValue) {
        formatter.setPattern(axis.getTextFormatting());
        return formatter.formatDate(new Date((long) Checks.toDouble(dataValue)), getLevel());
    }

    @Override
    public CharSequence getFormattedLabel(Comparable dataValue) {
        formatter.setPattern(axis.getCursorTextFormatting());
        return formatter.formatDate(new Date((long) Checks.toDouble(dataValue)), getLevel());
    }

    @Override
    public List<CharSequence> getLabels() {
        // The same list is cleared and refilled on each call, so a result returned earlier changes
        // too.
        labels.clear();
        for (int i = 0, count = axis.getMajorTicks().size(); i < count; i++) {
            labels.add(getLabel(axis.getMajorTicks().get(i)));
        }
        return labels;
    }
}
