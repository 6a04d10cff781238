package unnamed;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The series values of a rollover or tooltip modifier. While a finger is down, each series the
 * touch finds shows its values in the tooltip its series info provider makes for the modifier's
 * type, placed beside the series' hit point on the modifier surface; the finger lifting takes them
 * away. A rollover shows every visible series at the X of the touch; a tooltip modifier (a
 * Decorator) shows only the first series the touch hits.
 */
public class PropertyGroup<T extends ChartModifierBase> extends RenderableSeriesBase<T> {
    public final DrawBatch hitInfo = new DrawBatch();
    public final Map<RenderableSeries, ChartSeriesHost> tooltips = new IdentityHashMap<>();

    public PropertyGroup(Class<T> modifierType) {
        super(modifierType);
    }

    @Override
    public void setAnchorPoint(PointF point, boolean fromUser) {
        super.setAnchorPoint(point, fromUser);
        showValuesAt(point);
    }

    @Override
    public void setDragPoint(PointF point, boolean fromUser) {
        super.setDragPoint(point, fromUser);
        showValuesAt(point);
    }

    @Override
    public void setHoverPoint(PointF point, boolean fromUser) {
        super.setHoverPoint(point, fromUser);
        removeTooltips();
    }

    @Override
    public void resetState() {
        super.resetState();
        removeTooltips();
    }

    public final void showValuesAt(PointF point) {
        if (!isInitialized() || !isEnabled() || renderable.getParentSurface() == null) return;

        final boolean firstHitOnly = renderable instanceof Decorator;
        final RenderableSeriesCollection seriesList = renderable.getParentSurface().getRenderableSeries();
        boolean shown = false;
        for (int i = 0; i < seriesList.size(); i++) {
            final RenderableSeries series = seriesList.get(i);
            // The tooltip takes the series under the touch, the rollover the point nearest its X.
            if (firstHitOnly) {
                series.hitTest(hitInfo, point.x, point.y);
            } else {
                series.hitTestPoint(hitInfo, point.x, point.y);
            }
            final boolean show = series.isVisible() && !hitInfo.isEmpty() && (firstHitOnly ? hitInfo.isHit && !shown : true);
            final ChartSeriesHost tooltip = show ? tooltipOf(series, firstHitOnly ? Decorator.class : elementType) : tooltips.get(series);
            if (tooltip == null) continue;
            if (!show) {
                themeContext.getModifierSurface().detachView((View) tooltip);
                continue;
            }
            shown = true;
            tooltip.onSeriesUpdate(hitInfo);
            final SurfaceLayout.LayoutParams layoutParams = new SurfaceLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.left = (int) hitInfo.point.x + 6;
            layoutParams.top = (int) hitInfo.point.y + 6;
            themeContext.getModifierSurface().setViewLayout((View) tooltip, layoutParams);
        }
    }

    /**
     * The series' tooltip, made once by its series info provider; null for a series without one.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final ChartSeriesHost tooltipOf(RenderableSeries series, Class<?> tooltipType) {
        ChartSeriesHost tooltip = tooltips.get(series);
        if (tooltip == null && series.getPaletteProvider() instanceof RendererFactoryBase) {
            final RendererFactoryBase provider = (RendererFactoryBase) series.getPaletteProvider();
            tooltip = provider.createRenderer(renderable.getContext(), provider.createDataSeries(), tooltipType);
            tooltips.put(series, tooltip);
        }
        return tooltip;
    }

    public final void removeTooltips() {
        if (isInitialized()) {
            for (ChartSeriesHost tooltip : tooltips.values()) themeContext.getModifierSurface().detachView((View) tooltip);
        }
        tooltips.clear();
    }
}
