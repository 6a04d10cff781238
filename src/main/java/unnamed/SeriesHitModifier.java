/*
 * Groups one overlay per node, each created by map. After every series update it picks the first
 * overlay whose info is marked hit and that can handle the batch's hit series. Drawing, layout,
 * tooltip styling and attach calls go only to that chosen overlay.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

public class SeriesHitModifier extends RenderableSeriesGroup{

    public SeriesOverlay hitSeries;
    public SeriesHitModifier(CompositeSeriesInfo seriesOverlay) {
        super(seriesOverlay);
    }

    @Override
    public SeriesOverlay map(RenderableNode node) {
        return SeriesBehavior.createOverlay(node, node.getContext(), PaintedRenderableSeries.class);
    }

    @Override
    public void onSeriesUpdate(DrawBatch batch) {
        super.onSeriesUpdate(batch);
        for (int i = 0, size = seriesList.size(); i < size; i++) {
            SeriesOverlay series = seriesList.get(i);
            // Overlays are checked in list order and the first match wins. When nothing matches,
            // this loop leaves hitSeries as it was, and only clear() resets it.
            if (series.getSeriesInfo().isHit && series.canHandle(batch.hitSeries)){
                hitSeries = series;
                break;
            }
        }
    }

    @Override
    public void drawInfo(Canvas canvas) {
        if (hitSeries != null) hitSeries.drawInfo(canvas);
    }

    @Override
    public void attachTo(ViewAttacher attacher) {
        // Every overlay is detached first, so at most the hit overlay ends up attached.
        for (int i = 0, size = seriesList.size(); i < size; i++) {
            SeriesOverlay series = seriesList.get(i);
            series.detachFrom(attacher);
        }
        if (hitSeries != null) hitSeries.attachTo(attacher);
    }

    @Override
    public void clear() {
        super.clear();
        hitSeries = null;
    }

    @Override
    public void detachFrom(ViewAttacher attacher) {
        if (hitSeries != null) hitSeries.detachFrom(attacher);
    }

    @Override
    public void invalidate() {
        if (hitSeries != null) hitSeries.invalidate();
    }

    @Override
    public void positionOverlay(TwoArgCallback<View, PointF> border, PointF shadowRect) {
        if (hitSeries != null) hitSeries.positionOverlay(border, shadowRect);
    }
    @Override
    public void requestLayout() {
        if (hitSeries != null) hitSeries.requestLayout();
    }

    @Override
    public void setTooltipBackgroundColor(int color) {
        if (hitSeries != null) hitSeries.setTooltipBackgroundColor(color);
    }

    @Override
    public void setTooltipStroke(int stroke) {
        if (hitSeries != null) hitSeries.setTooltipStroke(stroke);
    }

    @Override
    public void setTooltipTextColor(int color) {
        if (hitSeries != null) hitSeries.setTooltipTextColor(color);
    }
}
