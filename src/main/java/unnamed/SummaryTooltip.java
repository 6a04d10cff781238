/*
 * Fills a tooltip from a SeriesValueLabel: an optional series name line, then the highest and the
 * lowest values on lines of their own. It also tints the view with the series colour.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;

public class SummaryTooltip extends MarkerSeriesInfoView<SeriesValueLabel> {
    public SummaryTooltip(Context context, SeriesValueLabel seriesValueLabel) {
        super(context, seriesValueLabel);
    }

    @Override
    public void applyInfo(SeriesValueLabel label) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String str = label.seriesName;
        // Without a name, the text begins directly with the Highest line and has no blank first
        // line.
        if (str != null) {
            spannableStringBuilder.append(str);
            spannableStringBuilder.append("\n");
        }
        spannableStringBuilder.append("Highest: ").append(label.getUpperValue());
        spannableStringBuilder.append("\n");
        spannableStringBuilder.append("Lowest: ").append(label.getLowerValue());
        setText(spannableStringBuilder);
        setSeriesColor(label.seriesColor);
    }
}
