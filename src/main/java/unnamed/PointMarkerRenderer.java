/*
 * Draws each point of a PointMarkerSeries. PointFactory first computes an index from the series'
 * X, Y and Z values, its float value and the point's position and scale, then draws the point
 * using that index.
 */
package unnamed;

import androidx.annotation.NonNull;

public class PointMarkerRenderer extends HitTestableRenderer<PointMarkerSeries> {

    public PointMarkerRenderer() {
        super(PointMarkerSeries.class);
    }

    @Override
    public void drawPoint(@NonNull DrawBatch context, float xCoord, float yCoord, float scale) {
        final PointMarkerSeries s = series;
        final int index = PointFactory.computeIndex(s.xValues, s.yValues, s.zValues, s.getFloatValue(), xCoord, yCoord, scale);
        PointFactory.draw(context, xCoord, yCoord, scale, series, index);
    }
}
