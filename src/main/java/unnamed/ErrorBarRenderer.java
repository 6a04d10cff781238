package unnamed;

import android.graphics.PointF;

public class ErrorBarRenderer extends SeriesRendererBase<ErrorBarModel> {

    public ErrorBarRenderer() {
        super(ErrorBarModel.class);
    }

    @Override
    public void updateLayout(DrawBatch drawBatch) {
        drawBatch.hitArea = PointFactory.createPointArea(drawBatch.point, axis, series);
        // The outline uses half the bar width; computeGeometry can widen it.
        drawBatch.outline = PointFactory.createBarArea(drawBatch, series, series.barWidth / 2.0f);
    }

    @Override
    public void computeGeometry(DrawBatch drawBatch) {
        PointF point = drawBatch.point;
        float cx = point.x;
        float cy = point.y;

        final int index = drawBatch.index;
        float xCenter = series.xCoords.get(index);
        float yCenter = series.yCoords.get(index);
        float high = series.highCoords.get(index);
        float low = series.lowCoords.get(index);
        // Half of the larger width: 10 and 16 give 8.
        float w = Math.max(drawBatch.pointWidth, series.barWidth) / 2.0f;

        boolean isHorizontal = series.orientation == com.ixvevio.charting.visuals.renderableSeries.Orientation.Horizontal;
        com.ixvevio.charting.visuals.renderableSeries.ErrorBarMode mode = series.errorMode;
        // With a one-sided mode, the other end collapses onto the data point.
        if (mode == com.ixvevio.charting.visuals.renderableSeries.ErrorBarMode.High) {
            low = isHorizontal ? cx : cy;
        }
        if (mode == com.ixvevio.charting.visuals.renderableSeries.ErrorBarMode.Low) {
            high = isHorizontal ? cx : cy;
        }

        float left;
        float top;
        float right;
        float bottom;

        // Horizontal bars span low..high along x and yCenter±w along y. Vertical bars span
        // high..low along y and xCenter±w along x.
        if (isHorizontal) {
            left = low;
            top = yCenter - w;
            right = high;
            bottom = yCenter + w;
        } else {
            left = xCenter - w;
            top = high;
            right = xCenter + w;
            bottom = low;
        }

        drawBatch.outline = GeometryUtils.createBox(cx, cy, left, top, right, bottom);
        drawBatch.hitArea = PointFactory.createBarArea(drawBatch, series, w);
    }
}
