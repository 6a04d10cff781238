/*
 * Tooltip for a 3D point showing three lines, "X: ", "Y: " and "Z: ", each followed by the
 * modifier's coordinate. It also takes the modifier's series color.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;

public class PointTooltip extends Series3DBase<Point3DModifier> {
    public PointTooltip(Context context, Point3DModifier modifier) {
        super(context, modifier);
    }

    @Override
    public void applyToSeries(Point3DModifier modifier) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("X: ").append(modifier.getX()).append("\n");
        builder.append("Y: ").append(modifier.getY()).append("\n");
        builder.append("Z: ").append(modifier.getZ());
        this.setText(builder);
        this.setSeriesColor(modifier.seriesColor);
    }
}
