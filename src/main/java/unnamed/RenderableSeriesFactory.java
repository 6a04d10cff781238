package unnamed;

import android.content.Context;

public class RenderableSeriesFactory extends SeriesFactoryBase<BandRenderableSeries, DataProvider<? extends BandRenderableSeries>> {

    @Override
    public DataProvider<? extends BandRenderableSeries> createDataProvider() {
        return new DataProvider<>(series);
    }

    @Override
    public boolean isSupported(RenderableSeries renderableSeries) {
        // Only band series are handled by this factory.
        return renderableSeries instanceof BandRenderableSeries;
    }

    @Override
    public ChartSeriesHost createView(Context context, DataProvider<? extends BandRenderableSeries> dataProvider, Class<?> mode) {
        // mode is ignored; every call produces a ChartSeriesView.
        return new ChartSeriesView(context, dataProvider);
    }
}
