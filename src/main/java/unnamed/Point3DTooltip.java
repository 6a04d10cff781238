/*
 * Builds a four-line tooltip text from a point updater, with a title followed by the X, Y and Z
 * label texts, and applies the updater's series color.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;

public class Point3DTooltip extends Series3DBase<PointPositionUpdater<?>> {
    public Point3DTooltip(final Context context, final PointPositionUpdater<?> pointPositionUpdater) {
        super(context, pointPositionUpdater);
    }

    @Override
    public void applyToSeries(final PointPositionUpdater<?> pointPositionUpdater) {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        final String seriesName = pointPositionUpdater.label;
        String title;
        // A null label falls back to the fixed default title.
        if (seriesName != null) {
            title = seriesName;
        }
        else {
            title = "Xyz 3D Point";
        }
        spannableStringBuilder.append(title).append("\n");
        spannableStringBuilder.append("X: ").append(pointPositionUpdater.getXLabelText()).append("\n");
        spannableStringBuilder.append("Y: ").append(pointPositionUpdater.getYLabelText()).append("\n");
        // No newline follows the Z line, so the text has no trailing blank line.
        spannableStringBuilder.append("Z: ").append(pointPositionUpdater.getZLabelText());
        this.setText(spannableStringBuilder);
        this.setSeriesColor(pointPositionUpdater.seriesColor);
    }
}
