/*
 * Tooltip that lists a series' optional title and its X, Y and Z values, one per line, and takes
 * the series color.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.text.DecimalFormat;

public class SeriesInfoTooltip extends MarkerSeriesInfoView<RendererState> {
    public final DecimalFormat valueFormat = new DecimalFormat("0.00");

    public SeriesInfoTooltip(Context context, RendererState info) {
        super(context, info);
    }

    @Override
    public void applyInfo(RendererState info) {
        SpannableStringBuilder sb = new SpannableStringBuilder();

        String title = info.title;

        if(title != null) {
            sb.append(title).append("\n");
        }

        // Z is formatted with two decimals, e.g. 3.14159 shows as 3.14; X and Y are appended as
        // their getters return them.
        sb.append("X: ").append(info.getXValue()).append("\n")
                .append("Y: ").append(info.getYValue()).append("\n")
                .append("Z: ").append(valueFormat.format(info.zValue));

        setText(sb);

        setSeriesColor(info.seriesColor);
    }
}
