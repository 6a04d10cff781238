/*
 * Builds the tooltip text for a chosen grid point of a 3D mesh series, one item per line: a label
 * that falls back to "Mesh Data Point" when null, the row and column as z and x cell indices, and
 * the X, Y and Z label texts. The last line has no trailing newline.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;

public class MeshDataPointTooltip extends Series3DBase<GridPointSelector<?>> {
    public MeshDataPointTooltip(Context context, GridPointSelector<?> gridPointSelector) {
        super(context, gridPointSelector);
    }

    @Override
    public void applyToSeries(GridPointSelector<?> info) {
        SpannableStringBuilder sb = new SpannableStringBuilder();

        String label = info.label;
        if (label == null) label = "Mesh Data Point";

        sb.append(label).append("\n");
        sb.append("Cell index: z=").append(Integer.toString(info.row)).append(", x=").append(Integer.toString(info.column)).append("\n");
        sb.append("X: ").append(info.getXLabelText()).append("\n");
        sb.append("Y: ").append(info.getYLabelText()).append("\n");
        sb.append("Z: ").append(info.getZLabelText());

        setText(sb);
        // The tooltip takes the series' colour.
        setSeriesColor(info.seriesColor);
    }
}
