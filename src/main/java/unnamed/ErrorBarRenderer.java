/*
 * Hit-tests error bars of an ErrorBarModel against a touch. hitTestFallback checks the touch
 * against the point using half the bar width. hitTestFallbackRadius instead builds the bar's box
 * from the stored coordinates and the hit radius, and tests whether the touch lies inside that
 * box.
 */
package unnamed;

import android.graphics.PointF;

public class ErrorBarRenderer extends SeriesRendererBase<ErrorBarModel> {

    public ErrorBarRenderer() {
        super(ErrorBarModel.class);
    }

    @Override
    public void hitTestFallback(DrawBatch drawBatch) {
        final ErrorBarModel series = renderPassData;
        drawBatch.isWithinBounds = PointFactory.isWithinBounds(drawBatch.touchPoint, series);
        // The hit uses half the bar width; hitTestFallbackRadius can widen it.
        drawBatch.isHit = PointFactory.isWithinPointSize(drawBatch, series, series.dataPointWidth / 2.0f);
    }

    @Override
    public void hitTestFallbackRadius(DrawBatch drawBatch) {
        final ErrorBarModel series = renderPassData;
        PointF point = drawBatch.point;
        float cx = point.x;
        float cy = point.y;

        final int index = drawBatch.pointIndex;
        float xCenter = series.xCoordinates.get(index);
        float yCenter = series.yCoordinates.get(index);
        float high = series.highCoords.get(index);
        float low = series.lowCoords.get(index);
        // The half-width uses the larger of the hit diameter and the bar width: hitRadius 5 and
        // width 6 give max(10, 6) / 2 = 5.
        float w = Math.max(drawBatch.hitRadius * 2.0f, series.dataPointWidth) / 2.0f;

        boolean isHorizontal = series.direction == com.ixvevio.charting.visuals.renderableSeries.Orientation.Horizontal;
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

        // Horizontal bars span low to high along x, 2w thick around yCenter; vertical ones span
        // high to low along y around xCenter. The min and max in the test let either end be the
        // smaller one.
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

        // The touch hits when it lies in the box of the bar.
        PointF touch = drawBatch.touchPoint;
        drawBatch.isHit = touch.x >= Math.min(left, right) && touch.x <= Math.max(left, right) && touch.y >= Math.min(top, bottom) && touch.y <= Math.max(top, bottom);
        // Here isWithinBounds comes from the point-size test with the widened w, not from the
        // bounds test used in hitTestFallback.
        drawBatch.isWithinBounds = PointFactory.isWithinPointSize(drawBatch, series, w);
    }
}
