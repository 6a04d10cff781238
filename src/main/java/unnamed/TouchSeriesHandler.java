/*
 * Narrows a series selection modifier to touch input: only non-empty draw batches that are hovered
 * or selected get hit-tested, each by its series, and anchor, hover and drag points reach the base
 * class only when isMaxRadius is true.
 */
package unnamed;

import android.graphics.PointF;

public class TouchSeriesHandler<T extends Decorator> extends SeriesSelectionModifier3<T> {
    public TouchSeriesHandler(final Class<T> seriesType, final int touchRadius) {
        super(seriesType, touchRadius);
    }

    @Override
    public boolean shouldHitTest(final DrawBatch drawBatch) {
        return !drawBatch.isEmpty() && (drawBatch.isHovered || drawBatch.isSelected);
    }

    @Override
    public void hitTestSeries(final DrawBatch drawBatch, final Node series, final float x, final float y) {
        series.hitTest(drawBatch, x, y);
    }

    @Override
    public void setAnchorPoint(final PointF point, final boolean isMaxRadius) {
        if (isMaxRadius) {
            super.setAnchorPoint(point, isMaxRadius);
        }
    }

    @Override
    public void setHoverPoint(final PointF point, final boolean isMaxRadius) {
        if (isMaxRadius) {
            super.setHoverPoint(point, isMaxRadius);
            // Clearing after the base call means every accepted hover drops any anchor point set
            // earlier.
            this.clearAnchorPoint();
        }
    }

    @Override
    public void setDragPoint(final PointF point, final boolean isMaxRadius) {
        if (isMaxRadius) {
            super.setDragPoint(point, isMaxRadius);
        }
    }
}
