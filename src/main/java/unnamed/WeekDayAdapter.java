/*
 * Supplies one header cell per day of the week for a calendar grid, starting from the calendar's
 * first day of the week. toCalendarDay maps a position to a Calendar day constant. getView reuses
 * or inflates a TextView, sets that day on the shared calendar, and reads back a localized short
 * or narrow name plus a long-form content description.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;
import com.google.android.material.R;

public class WeekDayAdapter extends BaseAdapter {
  /**
   * NARROW_FORMAT is only available from API 26, so earlier versions fall back to SHORT.
   */
  public static final int DAY_NAME_STYLE =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Calendar.NARROW_FORMAT : Calendar.SHORT;

  public final Calendar calendar = CalendarHelper.newCalendar();
  /**
   * The maximum DAY_OF_WEEK, which is 7 for the Gregorian calendar, and it also sets the item
   * count.
   */
  public final int daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
  public final int firstDayOfWeek = calendar.getFirstDayOfWeek();

  @Override
  public int getCount() {
    return daysInWeek;
  }

  @Override
  public Integer getItem(int position) {
    // Positions past the last day return null instead of a day constant.
    return position >= daysInWeek ? null : toCalendarDay(position);
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @SuppressLint("WrongConstant")
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView textView = (TextView) convertView;
    if (convertView == null) {
      textView =
          (TextView)
              LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
    }

    // The shared calendar is changed on every bind, and then the names are read back from it.
    calendar.set(Calendar.DAY_OF_WEEK, toCalendarDay(position));
    // The visible name uses the view's configured locale, while the content description below uses
    // Locale.getDefault.
    Locale locale = textView.getResources().getConfiguration().locale;
    textView.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, DAY_NAME_STYLE, locale));
    textView.setContentDescription(
        String.format(
            parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header),
            calendar.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
    return textView;
  }

  public final int toCalendarDay(int position) {
    // With MONDAY (2) as the first day, position 6 gives 8, which exceeds 7 and wraps to 1,
    // SUNDAY.
    int result = position + firstDayOfWeek;
    if (result > daysInWeek) {
      // We've exceeded the maximum day for the week, so we need to roll over back to the first
      // day of the week.
      result = result - daysInWeek;
    }

    return result;
  }
}
