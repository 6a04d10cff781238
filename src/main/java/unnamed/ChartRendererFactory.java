package unnamed;

import android.content.Context;

public class ChartRendererFactory extends RendererFactoryBase {
    @Override
    public ChartModifier createRenderer(Context context, ChartContext chartContext, Class<?> rendererType) {
        if (rendererType == Decorator.class) {
            return new DecoratedRenderer(new SeriesHitModifier(chartContext));
        } else if (rendererType == PaintedRenderableSeries.class) {
            return new SeriesHitModifier(chartContext);
        } else {
            return new TooltipModifierGroup(chartContext);
        }
    }
}
