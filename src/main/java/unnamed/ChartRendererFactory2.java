package unnamed;

import android.content.Context;

/**
 * The series info provider of the OHLC and candlestick series: their tooltip lists the bar's open,
 * high, low and close values.
 */
public class ChartRendererFactory2 extends RendererFactoryBase<OhlcSeriesBase, SeriesViewModel> {

    public ChartRendererFactory2() {
        this(OhlcSeriesBase.class);
    }

    public ChartRendererFactory2(Class<OhlcSeriesBase> baseType) {
        super(baseType);
    }

    @Override
    public SeriesViewModel createDataSeries() {
        return new SeriesViewModel(renderableSeries);
    }

    @Override
    public SeriesOverlay createRenderer(Context context, SeriesViewModel viewModel, Class<?> key) {
        OhlcTooltip renderer = new OhlcTooltip(context, viewModel);
        // Class identity comparison: a subclass of Decorator does not match and gets the bare
        // OhlcTooltip.
        if (key == Decorator.class)
            return new DecoratedRenderer(renderer);
        return renderer;
    }
}
