/*
 * Tooltip that lists a series' open, high, low and close values as lines of text and takes the
 * series colour.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;

public class OhlcTooltip extends MarkerSeriesInfoView<SeriesViewModel> {
    public OhlcTooltip(final Context context, final SeriesViewModel dataModel) {
        super(context, dataModel);
    }

    @Override
    public void applyInfo(final SeriesViewModel dataModel) {
        final SpannableStringBuilder sb = new SpannableStringBuilder();
        // The name line appears only when a name is set; the Close line has no trailing newline.
        if (dataModel.seriesName != null) {
            sb.append(dataModel.seriesName).append("\n");
        }
        sb.append("Open: ").append(dataModel.getOpen()).append("\n");
        sb.append("Highest: ").append(dataModel.getHigh()).append("\n");
        sb.append("Lowest: ").append(dataModel.getLow()).append("\n");
        sb.append("Close: ").append(dataModel.getClose());
        setText(sb);
        setSeriesColor(dataModel.seriesColor);
    }
}
