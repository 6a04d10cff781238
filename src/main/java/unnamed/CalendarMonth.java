/*
 * Models one calendar month as a Calendar set to day 1, with month, year, day counts and start
 * time fixed once in the constructor. Every factory and addMonths ends in that constructor, so
 * months are made new and not changed in place, apart from the cached label. Parcelling writes
 * only year and month, and CREATOR rebuilds through fromYearMonth on a calendar from
 * CalendarHelper.newCalendar. Equality and hashing use month and year only.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;

public final class CalendarMonth implements Comparable<CalendarMonth>, Parcelable {

    public static final Creator<CalendarMonth> CREATOR = new Creator<CalendarMonth>() {
        @Override
        public CalendarMonth createFromParcel(Parcel parcel) {
            // Reads in the order writeToParcel writes them: year first, then month.
            return fromYearMonth(parcel.readInt(), parcel.readInt());
        }

        @Override
        public CalendarMonth[] newArray(int size) {
            return new CalendarMonth[size];
        }
    };

    /**
     * Largest DAY_OF_WEEK value the calendar allows; getFirstDayOffset uses it to wrap negative
     * offsets.
     */
    public final int daysInWeek;
    public final int daysInMonth;
    public final int month;
    public final int year;

    @NonNull
    public final Calendar calendar;

    /**
     * Filled on the first getDisplayName call and reused afterwards.
     */
    @Nullable
    public String label;
    /**
     * Start of the month as captured at construction.
     */
    public final long timeInMillis;

    public CalendarMonth(@NonNull Calendar calendar) {
        // The caller's calendar itself is set to day 1 before the copy is taken, so the caller
        // sees that change.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        this.calendar = CalendarHelper.copyOf(calendar);

        month = this.calendar.get(Calendar.MONTH);
        year = this.calendar.get(Calendar.YEAR);
        daysInWeek = this.calendar.getMaximum(Calendar.DAY_OF_WEEK);
        // getActualMaximum gives this month's real length, for example 29 for February in a leap
        // year rather than the fixed maximum of 31.
        daysInMonth = this.calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        timeInMillis = this.calendar.getTimeInMillis();
    }

    @NonNull
    public static CalendarMonth fromYearMonth(int year, int month) {
        // Time of day and other fields keep what CalendarHelper.newCalendar gives; the constructor
        // only resets the day of month.
        Calendar calendar = CalendarHelper.newCalendar();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        return new CalendarMonth(calendar);
    }

    @NonNull
    public static CalendarMonth fromMillis(long timeInMillis) {
        Calendar calendar = CalendarHelper.newCalendar();
        calendar.setTimeInMillis(timeInMillis);
        return new CalendarMonth(calendar);
    }

    @NonNull
    public static CalendarMonth now() {
        return new CalendarMonth(CalendarHelper.currentCalendar());
    }

    @Override
    public int compareTo(@NonNull CalendarMonth another) {
        // Calendar.compareTo orders by the two millisecond instants.
        return calendar.compareTo(another.calendar);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof CalendarMonth)) {
            return false;
        }
        CalendarMonth other = (CalendarMonth) obj;
        return month == other.month && year == other.year;
    }

    public int getFirstDayOffset() {
        // Number of cells before day 1 in a week row. Example: day 1 is Sunday (1) and weeks start
        // on Monday (2), so 1 - 2 = -1, which wraps to -1 + 7 = 6.
        final int value = calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek();
        return value < 0 ? value + daysInWeek : value;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{month, year});
    }

    public long getMillisOfDay(int dayOfMonth) {
        // Works on a copy so the stored day-1 calendar stays unchanged.
        final Calendar copy = CalendarHelper.copyOf(this.calendar);
        copy.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return copy.getTimeInMillis();
    }


    public int getDayOfMonth(long timeInMillis) {
        // The copy keeps this calendar's time zone and settings, so the day is read in those. The
        // instant need not fall in this month.
        Calendar copy = CalendarHelper.copyOf(this.calendar);
        copy.setTimeInMillis(timeInMillis);
        return copy.get(Calendar.DAY_OF_MONTH);
    }

    @NonNull
    public String getDisplayName(Context context) {
        // The label is built once; later calls return it and ignore the context passed.
        if (label == null) {
            label = DateFormatter2.formatLocalDateTime(context, calendar.getTimeInMillis());
        }

        return label;
    }

    public long getTimeInMillis() {
        return calendar.getTimeInMillis();
    }

    public CalendarMonth addMonths(int months) {
        // Calendar.add carries into the year; for example, month 11 plus 2 gives month 1 of the
        // next year.
        final Calendar copy = CalendarHelper.copyOf(this.calendar);
        copy.add(Calendar.MONTH, months);
        return new CalendarMonth(copy);
    }

    public int monthsBetween(CalendarMonth other) {
        if (!(calendar instanceof GregorianCalendar)) {
            throw new IllegalArgumentException("Only Gregorian calendars are supported.");
        }

        // Example: this is month 10 of one year and other is month 1 of the next, giving 12 * 1 +
        // (1 - 10) = 3. The result is negative when other is earlier.
        return 12 * (other.year - year) + (other.month - month);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Only year and month go into the parcel; the label and the time of day are not written.
        parcel.writeInt(year);
        parcel.writeInt(month);
    }
}
