package unnamed;

import android.content.Context;

public class RendererFactory extends RendererFactoryBase<ErrorBarSeries, RendererModel> {

    public RendererFactory() {
        this(ErrorBarSeries.class);
    }

    public RendererFactory(final Class<ErrorBarSeries> type) {
        super(type);
    }

    @Override
    public RendererModel createModel() {
        // The model is built from the series type passed to the constructor.
        return new RendererModel(seriesType);
    }

    @Override
    public SeriesOverlay createRenderer(final Context context, final RendererModel model, final Class<?> rendererType) {
        final SurfaceRenderer renderer = new SurfaceRenderer(context, model);
        // This is an identity check: only exactly Decorator.class gets the wrapper, never a
        // subclass.
        return rendererType == Decorator.class ? new DecoratedRenderer(renderer) : renderer;
    }
}
