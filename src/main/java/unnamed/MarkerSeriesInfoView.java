package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.TypedValue;
import android.view.View;

/**
 * A series tooltip that also draws a filled circle at the info point. It is bound to the single
 * series taken from seriesInfo at construction; subclasses write the text in applyInfo.
 */
public abstract class MarkerSeriesInfoView<T extends SeriesInfo<?>> extends SeriesTooltip<T> implements SeriesOverlay
{
    public final Paint circlePaint;
    public final float radius;

    public MarkerSeriesInfoView(final Context context, final T seriesInfo) {
        super(context, seriesInfo);
        this.circlePaint = new Paint();
        // 5dp marker radius
        this.radius = TypedValue.applyDimension(1, 5.0f, context.getResources().getDisplayMetrics());
    }

    @Override
    public void positionOverlay(final TwoArgCallback<View, PointF> consumer, final PointF set) {
        // The consumer gets the point object itself, while set receives a copy of its coordinates.
        consumer.invoke(this, this.seriesInfo.point);
        set.set(this.seriesInfo.point);
    }

    public void drawMarker(final Canvas canvas, final PointF pointF, final int color) {
        // One Paint is shared by all markers, and its color is reset on every draw.
        this.circlePaint.setColor(color);
        canvas.drawCircle(pointF.x, pointF.y, this.radius, this.circlePaint);
    }

    @Override
    public final void drawInfo(final Canvas canvas) {
        final SeriesInfo<?> info = this.seriesInfo;
        this.drawMarker(canvas, info.point, info.seriesColor);
    }

    @Override
    public boolean canHandle(final Node series) {
        // Matches by identity, not equals.
        return this.getRenderableSeries() == series;
    }
}
