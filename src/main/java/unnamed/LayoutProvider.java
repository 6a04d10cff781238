package unnamed;

public class LayoutProvider extends ChartFactory2 {
  @Override
  public RendererSeriesData<? extends ChartRendererBase> createDataSeries() {
    // Each call returns a new series info of the series the provider is attached to.
    return new RendererSeriesData<ChartRendererBase>(renderableSeries);
  }
}
