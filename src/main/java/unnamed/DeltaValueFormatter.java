package unnamed;

import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats the dates of a category date axis (milliseconds since the epoch) with the axis's text
 * and cursor text formatting, or as whole days without one.
 */
public class DeltaValueFormatter extends LabelFormatterBase<CategoryDateAxis> {
    public final DateTimeFormatSettings formatter = new DateFormatter(Locale.getDefault(), TimeZone.getDefault());
    public String textFormatting;
    public String cursorTextFormatting;

    @Override
    public void updateFormatter(CategoryDateAxis axis) {
        textFormatting = axis.getTextFormatting();
        cursorTextFormatting = axis.getCursorTextFormatting();
    }

    @Override
    public CharSequence formatLabel(double value) {
        formatter.setPattern(textFormatting);
        return formatter.formatDate(new Date((long) value), DateLabelProvider.DATE_LEVEL);
    }

    @Override
    public CharSequence formatCursorLabel(double value) {
        formatter.setPattern(cursorTextFormatting);
        return formatter.formatDate(new Date((long) value), DateLabelProvider.DATE_LEVEL);
    }
}
