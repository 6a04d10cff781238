package unnamed;

import android.content.Context;

public class ChartRendererFactory2 extends RendererFactoryBase<AbstractBandRenderer, SeriesViewModel> {

    public ChartRendererFactory2() {
        this(AbstractBandRenderer.class);
    }

    public ChartRendererFactory2(Class<AbstractBandRenderer> baseType) {
        super(baseType);
    }

    @Override
    public SeriesViewModel createViewModel() {
        return new SeriesViewModel(renderableSeries);
    }

    @Override
    public Tooltip createRenderer(Context context, SeriesViewModel viewModel, Class<?> key) {
        OhlcTooltip renderer = new OhlcTooltip(context, viewModel);
        // Class identity comparison: a subclass of Decorator does not match and gets the bare
        // OhlcTooltip.
        if (key == Decorator.class)
            return new DecoratedRenderer(renderer);
        return renderer;
    }
}
