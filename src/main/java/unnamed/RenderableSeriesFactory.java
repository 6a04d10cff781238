package unnamed;

import android.content.Context;

/**
 * The series info provider of a band series: its info holds both y values at the hit point, shown
 * by two tooltips, one on each line.
 */
public class RenderableSeriesFactory extends RendererFactoryBase<ChartBase, TooltipLabelData> {

    public RenderableSeriesFactory() {
        super(ChartBase.class);
    }

    @Override
    public TooltipLabelData createDataSeries() {
        return new TooltipLabelData(renderableSeries);
    }

    public boolean isSupported(RenderableSeries renderableSeries) {
        // Only band series are handled by this factory.
        return renderableSeries instanceof ChartBase;
    }

    @Override
    public SeriesOverlay createRenderer(Context context, TooltipLabelData dataProvider, Class<?> mode) {
        // mode is ignored; every call produces a DualLayerRenderer.
        return new DualLayerRenderer(context, dataProvider);
    }
}
