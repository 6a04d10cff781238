package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

/**
 * Overlay that forwards each call to two tooltip formatters built on the same host, one with the X
 * selector and one with the Y selector.
 */
public class DualLayerRenderer implements SeriesOverlay {

    public final TooltipFormatter primaryLayer;
    public final TooltipFormatter secondaryLayer;
    public final TooltipLabelData seriesHost;
    public boolean isAttached;

    public DualLayerRenderer(Context context, TooltipLabelData seriesHost) {
        this.seriesHost = seriesHost;

        primaryLayer = new TooltipFormatter(context, seriesHost, TooltipFormatter.xSelector);
        secondaryLayer = new TooltipFormatter(context, seriesHost, TooltipFormatter.ySelector);
    }

    @Override
    public void release() {
        primaryLayer.release();
        secondaryLayer.release();
        // isAttached is cleared here and set only after both layers attach; detach leaves it
        // unchanged.
        isAttached = false;
    }

    @Override
    public void updateSeries(DrawBatch drawBatch, boolean isComplete) {
        primaryLayer.updateSeries(drawBatch, isComplete);
        secondaryLayer.updateSeries(drawBatch, isComplete);
    }

    @Override
    public void onAttached(AttachContext attachContext) {
        primaryLayer.onAttached(attachContext);
        secondaryLayer.onAttached(attachContext);

        isAttached = true;
    }

    @Override
    public void draw(Canvas canvas) {
        // The primary layer uses the host's primary point and index, the secondary its cursor
        // point and index. positionOverlay pairs them the same way.
        primaryLayer.drawMarker(canvas, seriesHost.primaryPoint, seriesHost.primaryIndex);
        secondaryLayer.drawMarker(canvas, seriesHost.cursorPoint, seriesHost.cursorIndex);
    }

    @Override
    public void attach(ViewAttacher viewAttacher) {
        primaryLayer.attach(viewAttacher);
        secondaryLayer.attach(viewAttacher);
    }

    @Override
    public void detach(ViewAttacher viewAttacher) {
        primaryLayer.detach(viewAttacher);
        secondaryLayer.detach(viewAttacher);
    }

    @Override
    public final boolean isAttached() {
        return isAttached;
    }

    @Override
    public final void clear() {
        // Clears the shared host data, not the layers themselves.
        seriesHost.clear();
    }

    @Override
    public boolean canHandle(Node node) {
        // Identity check: only the exact node returned by the host matches.
        return getRenderableSeries() == node;
    }

    @Override
    public final Node getRenderableSeries() {
        return seriesHost.getRenderableSeries();
    }

    @Override
    public final SeriesInfo getSeriesInfo() {
        return seriesHost;
    }

    @Override
    public void invalidate() {
        primaryLayer.invalidate();
        secondaryLayer.invalidate();
    }

    @Override
    public void positionOverlay(TwoArgCallback<View, PointF> callback, PointF tooltipCenter) {
        // tooltipCenter is not used; each layer is placed at its own point.
        callback.accept(primaryLayer, seriesHost.primaryPoint);
        callback.accept(secondaryLayer, seriesHost.cursorPoint);
    }

    @Override
    public void requestLayout() {
        primaryLayer.requestLayout();
        secondaryLayer.requestLayout();
    }

    @Override
    public void applyStyle(StyleContext styleContext) {
        primaryLayer.applyStyle(styleContext);
        secondaryLayer.applyStyle(styleContext);
    }

    @Override
    public void setTooltipBackgroundColor(int color) {
        primaryLayer.setTooltipBackgroundColor(color);
        secondaryLayer.setTooltipBackgroundColor(color);
    }

    @Override
    public void setTooltipStroke(int color) {
        primaryLayer.setTooltipStroke(color);
        secondaryLayer.setTooltipStroke(color);
    }

    @Override
    public void setTooltipTextColor(int color) {
        primaryLayer.setTooltipTextColor(color);
        secondaryLayer.setTooltipTextColor(color);
    }
}
