/*
 * Wraps two TooltipFormatter layers over one shared TooltipLabelData host, built with xSelector
 * and ySelector, and forwards each overlay call to both, primary first. Drawing and positioning
 * pair the primary layer with the host's point and the secondary with its cursor point. The
 * attached flag is set after both attachTo calls and cleared in detach. Clearing and the series
 * and info lookups go to the shared host, not the layers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

public class DualLayerRenderer implements SeriesOverlay {

    public final TooltipFormatter primaryLayer;
    public final TooltipFormatter secondaryLayer;
    public final TooltipLabelData seriesHost;
    public boolean isAttached;

    public DualLayerRenderer(Context context, TooltipLabelData seriesHost) {
        this.seriesHost = seriesHost;

        // Both layers read the same host, so its point and cursor point reach each of them; only
        // the selector differs.
        primaryLayer = new TooltipFormatter(context, seriesHost, TooltipFormatter.xSelector);
        secondaryLayer = new TooltipFormatter(context, seriesHost, TooltipFormatter.ySelector);
    }

    @Override
    public void detach() {
        primaryLayer.detach();
        secondaryLayer.detach();
        // isAttached is cleared here and set only after both layers attach.
        isAttached = false;
    }

    @Override
    public void onSeriesUpdate(DrawBatch drawBatch) {
        primaryLayer.onSeriesUpdate(drawBatch);
        secondaryLayer.onSeriesUpdate(drawBatch);
    }

    @Override
    public void attachTo(AttachContext attachContext) {
        primaryLayer.attachTo(attachContext);
        secondaryLayer.attachTo(attachContext);

        isAttached = true;
    }

    @Override
    public void drawInfo(Canvas canvas) {
        // The primary layer uses the host's point and series colour, the secondary its cursor
        // point and colour. positionOverlay pairs them the same way.
        primaryLayer.drawMarker(canvas, seriesHost.point, seriesHost.seriesColor);
        secondaryLayer.drawMarker(canvas, seriesHost.cursorPoint, seriesHost.cursorIndex);
    }

    @Override
    public final boolean isAttached() {
        return isAttached;
    }

    @Override
    public final void clear() {
        // Clearing acts on the shared host, which both layers read, rather than on either layer.
        seriesHost.clear();
    }

    @Override
    public boolean canHandle(Node node) {
        // Identity comparison: a node matches only when it is the very series object held by the
        // host.
        return getRenderableSeries() == node;
    }

    @Override
    public final RenderableSeries getRenderableSeries() {
        return seriesHost.renderableSeries;
    }

    @Override
    public final SeriesInfo getSeriesInfo() {
        // The host itself serves as the series info.
        return seriesHost;
    }

    public void invalidate() {
        primaryLayer.invalidate();
        secondaryLayer.invalidate();
    }

    @Override
    public void positionOverlay(TwoArgCallback<View, PointF> callback, PointF tooltipCenter) {
        // The callback runs once per layer, primary first, each with its own host point; both
        // points are read from the host at call time.
        callback.invoke(primaryLayer, seriesHost.point);
        callback.invoke(secondaryLayer, seriesHost.cursorPoint);
    }

    public void requestLayout() {
        primaryLayer.requestLayout();
        secondaryLayer.requestLayout();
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
