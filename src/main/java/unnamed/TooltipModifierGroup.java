package unnamed;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

public class TooltipModifierGroup extends RenderableSeriesGroup {
    public SeriesOverlay selectedRenderableSeries;

    public TooltipModifierGroup(SurfaceHost parentSurface) {
        super(parentSurface);
    }

    @Override
    public SeriesOverlay createRenderableSeries(RenderableNode renderableSeries) {
        return renderableSeries.getSeries().getTooltip();
    }

    @Override
    public void draw(DrawBatch context, boolean isPreview) {
        super.draw(context, isPreview);

        int size = seriesList.size();

        // Selects the first visible series that can handle the hit target, so earlier series win.
        // If none matches, the previous selection stays until clear().
        for (int i = 0; i < size; i++) {
            SeriesOverlay renderableRenderableSeries = seriesList.get(i);

            if (renderableRenderableSeries.getSeriesInfo().isVisible == true) {
                if (renderableRenderableSeries.canHandle(context.hitTarget)) {
                    selectedRenderableSeries = renderableRenderableSeries;
                    break;
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void addListener(ViewAttacher listener) {
        // Listener and invalidation calls go only to the selected series. They do nothing while no
        // series is selected.
        if (selectedRenderableSeries != null) {
            selectedRenderableSeries.addListener(listener);
        }
    }

    @Override
    public void removeListener(ViewAttacher listener) {
        if (selectedRenderableSeries != null) {
            selectedRenderableSeries.removeListener(listener);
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
        // Cleared after super, so no calls are forwarded to a series that has been removed.
        selectedRenderableSeries = null;
    }
}
