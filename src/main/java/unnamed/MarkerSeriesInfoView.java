package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws a filled circle at the info point. It is bound to the single series taken from seriesInfo
 * at construction.
 */
public abstract class MarkerSeriesInfoView<T extends SeriesPointInfo<?>> extends SeriesInfoView<T> implements SeriesBoundView
{
    public final ChartSeries renderableSeries;
    public final Paint circlePaint;
    public final float radius;

    public MarkerSeriesInfoView(final Context context, final T seriesInfo) {
        super(context, seriesInfo);
        this.circlePaint = new Paint();
        this.renderableSeries = (ChartSeries)((SeriesPointInfo)seriesInfo).renderableSeries;
        // 5dp marker radius
        this.radius = TypedValue.applyDimension(1, 5.0f, context.getResources().getDisplayMetrics());
    }

    public abstract void onSeriesChanged(final T seriesInfo);

    @Override
    public void positionOverlay(final PairConsumer<View, PointF> consumer, final PointF set) {
        // The consumer gets the point object itself, while set receives a copy of its coordinates.
        consumer.accept(this, ((SeriesPointInfo)this.seriesInfo).point);
        set.set(((SeriesPointInfo)this.seriesInfo).point);
    }

    public void drawMarker(final Canvas canvas, final PointF pointF, final int color) {
        // One Paint is shared by all markers, and its color is reset on every draw.
        this.circlePaint.setColor(color);
        canvas.drawCircle(pointF.x, pointF.y, this.radius, this.circlePaint);
    }

    @Override
    public void updateSeries(final HitResult hitResult, final boolean b) {
        ((SeriesPointInfo)this.seriesInfo).update(hitResult, b);
        // The info is updated first so the subclass sees the new state.
        this.onSeriesChanged((T)(SeriesPointInfo)this.seriesInfo);
    }

    @Override
    public final void drawInfo(final Canvas canvas) {
        final SeriesPointInfo info = (SeriesPointInfo)this.seriesInfo;
        this.drawMarker(canvas, info.point, info.color);
    }

    @Override
    public boolean canHandle(final ChartSeries series) {
        // Matches by identity, not equals.
        return this.getRenderableSeries() == series;
    }

    @Override
    public final ChartSeries getRenderableSeries() {
        return this.renderableSeries;
    }

    @Override
    public final SeriesPointInfo getSeriesInfo() {
        return (SeriesPointInfo)this.seriesInfo;
    }
}
