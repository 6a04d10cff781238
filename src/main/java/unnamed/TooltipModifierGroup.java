/*
 * Group of tooltip overlays that keeps one selected overlay and forwards attach, detach,
 * invalidate, layout and tooltip color calls only to it. Each node is mapped to an overlay through
 * SeriesBehavior.createOverlay, with the node's context. onSeriesUpdate picks the selection after
 * a hit test, and clear resets it. drawInfo and positionOverlay do nothing here.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

public class TooltipModifierGroup extends RenderableSeriesGroup {
    public SeriesOverlay selectedRenderableSeries;

    public TooltipModifierGroup(CompositeSeriesInfo parentSurface) {
        super(parentSurface);
    }

    @Override
    public SeriesOverlay map(RenderableNode renderableSeries) {
        return SeriesBehavior.createOverlay(renderableSeries, renderableSeries.getContext(), Object.class);
    }

    @Override
    public void onSeriesUpdate(DrawBatch context) {
        super.onSeriesUpdate(context);

        int size = seriesList.size();

        // The first overlay in list order that reports a hit and can handle the batch's hit series
        // is selected. If none matches, the previous selection is kept, not cleared.
        for (int i = 0; i < size; i++) {
            SeriesOverlay renderableRenderableSeries = seriesList.get(i);

            if (renderableRenderableSeries.getSeriesInfo().isHit == true) {
                if (renderableRenderableSeries.canHandle(context.hitSeries)) {
                    selectedRenderableSeries = renderableRenderableSeries;
                    break;
                }
            }
        }
    }

    @Override
    public void drawInfo(Canvas canvas) {
    }

    @Override
    public void attachTo(ViewAttacher listener) {
        // Each forwarding method does nothing while no overlay is selected.
        if (selectedRenderableSeries != null) {
            selectedRenderableSeries.attachTo(listener);
        }
    }

    @Override
    public void detachFrom(ViewAttacher listener) {
        if (selectedRenderableSeries != null) {
            selectedRenderableSeries.detachFrom(listener);
        }
    }

    @Override
    public void invalidate() {
        if (selectedRenderableSeries != null) {
            selectedRenderableSeries.invalidate();
        }
    }

    @Override
    public void requestLayout() {
        if (selectedRenderableSeries != null) {
            selectedRenderableSeries.requestLayout();
        }
    }

    @Override
    public void positionOverlay(TwoArgCallback<View, PointF> callback, PointF point) {
    }

    @Override
    public void setTooltipBackgroundColor(int tooltipBackgroundColor) {
        if (selectedRenderableSeries != null) {
            selectedRenderableSeries.setTooltipBackgroundColor(tooltipBackgroundColor);
        }
    }

    @Override
    public void setTooltipStroke(int tooltipStroke) {
        if (selectedRenderableSeries != null) {
            selectedRenderableSeries.setTooltipStroke(tooltipStroke);
        }
    }

    @Override
    public void setTooltipTextColor(int tooltipTextColor) {
        if (selectedRenderableSeries != null) {
            selectedRenderableSeries.setTooltipTextColor(tooltipTextColor);
        }
    }

    @Override
    public void clear() {
        super.clear();
        // With the selection cleared, the forwarding methods reach no overlay until the next
        // update selects one.
        selectedRenderableSeries = null;
    }
}
