/*
 * An auto-range series for Date values, built from two DateRangeValue instances and the date
 * converter.
 */
package unnamed;

import java.util.Date;

public class DateRangeCalculator extends AutoRangeRenderableSeries<Date> {
    public DateRangeCalculator() {
        super(new DateRangeValue(), new DateRangeValue(), TypeConverters.dateConverter);
    }
}
